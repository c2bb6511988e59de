/*
 * Finishes the cookie reset started in WebViewFactory. After removeAllCookies calls back, it
 * writes the session's token and device_id cookies for serverUrl and loads the dashboard in the
 * same WebView.
 */
package app.login;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.melverex.smsgateway.data.model.LoggedInUser;

public final class CookieSyncCallback implements ValueCallback {
    public final CookieManager cookieManager;
    public final LoggedInUser session;
    public final WebView webView;

    public CookieSyncCallback(CookieManager cookieManager, LoggedInUser session, WebView webView) {
        this.cookieManager = cookieManager;
        this.session = session;
        this.webView = webView;
    }

    // Once old cookies are cleared, stores the session cookies and opens the dashboard.
    @Override
    public final void onReceiveValue(Object o) {
        Boolean removed = (Boolean) o;
        LoggedInUser user = this.session;
        String serverUrl = user.serverUrl;
        String tokenCookie = "token=" + user.token;
        CookieManager manager = this.cookieManager;
        manager.setCookie(serverUrl, tokenCookie);
        String baseUrl = user.serverUrl;
        manager.setCookie(baseUrl, "device_id=" + user.deviceId);
        // appendPath adds dashboard as one more segment after whatever path serverUrl already has,
        // so a base path ending in /app gives /app/dashboard, with any query kept by buildUpon.
        String dashboardUrl = Uri.parse(baseUrl).buildUpon().appendPath("dashboard").build().toString();
        this.webView.loadUrl(dashboardUrl);
    }
}
