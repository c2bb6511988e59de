/*
 * Tracks page loads and routes link clicks for a WebView tied to the logged-in user's serverUrl.
 * Page start and finish set the shared loading state to true and false. A URL is first cut before
 * its '?', then checked with d0 against the server's authority and raw path. Server pages that do
 * not match docs/.*$ load in the WebView, and a path that S matches against "login" also starts an
 * AuthTask (variant 1) in scope. Every other URL goes to an ACTION_VIEW intent; if no app takes
 * it, an ErrorSnackbarTask (variant 1) is started.
 */
package app.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b1.f1_2;

import java.net.URI;
import java.util.regex.Pattern;

import org.melverex.smsgateway.data.model.LoggedInUser;

import viewmodel.LoginViewModel;

import y0.f3_2;

public final class LoginWebViewClient extends WebViewClient {
    public final f1_2 loading;
    public final LoggedInUser config;
    public final Context context;
    public final je.u_2 scope;
    public final f3_2 snackbarHostState;
    public final LoginViewModel viewModel;
    public final Context logoutContext;

    public LoginWebViewClient(f1_2 loading, LoggedInUser config, Context context, je.u_2 scope,
            f3_2 snackbarHostState, LoginViewModel viewModel, Context logoutContext) {
        super();
        this.loading = loading;
        this.config = config;
        this.context = context;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.viewModel = viewModel;
        this.logoutContext = logoutContext;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loading.setValue(Boolean.TRUE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Context context = this.context;
            if (url != null) {
                // A result of -1 keeps the whole URL. Any other result cuts the URL at that index.
                int queryStart = ge.l_2.j0(url, "?", 0, 6);
                String path;
                if (queryStart == -1) {
                    path = url;
                } else {
                    path = url.substring(0, queryStart);
                }
                // new URI throws URISyntaxException for a malformed serverUrl. The outer catch
                // rethrows it unchanged through sneakyThrow.
                URI serverUri = new URI(config.serverUrl);
                // s0 is applied to the authority followed by the raw path, with "/" as its
                // argument, before d0 compares that against the query-stripped path.
                boolean onServer = ge.l_2.d0(path, ge.l_2.s0(serverUri.getAuthority() + serverUri.getRawPath(), "/"));
                je.u_2 scope = this.scope;
                f3_2 snackbarHostState = this.snackbarHostState;
                if (onServer) {
                    Pattern docsPattern = Pattern.compile("docs/.*$");
                    // A docs page on the server skips this block and reaches the external-app
                    // branch below instead of loading in the WebView.
                    if (!docsPattern.matcher(path).find()) {
                        // Landing on the login page means the web session has ended
                        if (ge.s_2.S(path, "login")) {
                            je.x_2.v(scope, null, null, new AuthTask(viewModel, snackbarHostState, logoutContext, null, 1), 3);
                        }
                        // Returning false lets the WebView load the server page itself, including
                        // a login page.
                        return false;
                    }
                }
                // Links outside the server (and its docs) open in an external app
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    je.x_2.v(scope, null, null, new ErrorSnackbarTask(snackbarHostState, context, null, 1), 3);
                }
                // Returns true whether or not an app was found, so the WebView does not load the
                // URL itself.
                return true;
            }
            // A null url returns false, which leaves the load to the WebView.
            return false;
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from the URI parse, propagates as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as URISyntaxException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
