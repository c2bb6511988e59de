/*
 * Re-registers the device's push token with the stored server whenever Firebase issues a new one,
 * using the stored login and sender id.
 */
package org.melverex.smsgateway;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.HashMap;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called if InstanceID token is updated. Sends the new token to the server;
     * if that fails, the stored login is cleared.
     */
    @Override
    public void onTokenRefresh() {
        SharedPreferences settings = getSharedPreferences("SMSGateway", 0);

        String server = settings.getString(Common.PREF_SERVER, "");
        String email = settings.getString(Common.PREF_EMAIL, "");
        String password = settings.getString(Common.PREF_PASSWORD, "");
        String senderId = settings.getString(Common.PREF_SENDER_ID, "");

        // All four settings are needed; with any missing nothing is sent and nothing is cleared.
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(senderId)) {
            return;
        }

        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");

            HashMap<String, String> data = new HashMap<>(3);
            data.put("email", email);
            data.put("password", password);
            data.put("token", refreshedToken);

            String response = HttpWebRequest.getResponse(String.format("%s/service/update-token.php", server), data);
            // Only a response that Boolean.parseBoolean reads as true, such as "true" in any
            // letter case, counts as success.
            if (!TextUtils.isEmpty(response) && Boolean.parseBoolean(response)) {
                return;
            }
        } catch (Exception ignored) {
        }

        // Any other response or any exception ends here and blanks email and password while
        // keeping the server, which makes MyFirebaseMessagingService ignore later pushes.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Common.PREF_EMAIL, "");
        editor.putString(Common.PREF_PASSWORD, "");
        editor.apply();
    }
}
