/*
 * Sends form-encoded POST requests and reports whether the server answered with a 2xx status. send
 * builds the body from the map, writes it, checks the status and, on success, reads the whole
 * reply into the caller's builder. getResponse wraps send and turns its outcome into the reply's
 * text or null.
 */
package org.melverex.smsgateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Form POSTs to the push server's service/*.php scripts.
 */
class HttpWebRequest {

    /**
     * POSTs data as form fields; true when the server answers 2xx. The reply's body is appended to
     * response when one is given.
     */
    static boolean send(String url, Map<String, String> data, StringBuilder response) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            // Fields are joined with & in the map's iteration order, so an empty map sends an
            // empty body.
            for (Map.Entry<String, String> field : data.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are percent-encoded as UTF-8, and a null value becomes empty:
                // the fields to = "a b" and text = null give to=a+b&text=.
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }

            // Asking for the status code is what sends the request and waits for the reply. A
            // failure to connect surfaces as an IOException here or at getOutputStream.
            int code = connection.getResponseCode();
            // On a status outside 200 to 299 the body is not read and response is left unchanged.
            if (code < 200 || code > 299) {
                return false;
            }
            if (response != null) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                    response.append(bytes.toString("UTF-8"));
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * POSTs data as form fields and returns the reply's body, or null when the request failed.
     */
    static String getResponse(String url, Map<String, String> data) {
        StringBuilder response = new StringBuilder();
        // Null marks a failed request, while a successful reply with no body gives an empty
        // string.
        return send(url, data, response) ? response.toString() : null;
    }
}
