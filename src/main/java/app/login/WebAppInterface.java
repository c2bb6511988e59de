/*
 * Exposes logout to JavaScript in a WebView through @JavascriptInterface. Each call starts an
 * AuthTask (variant 1) in scope, the same task LoginWebViewClient starts when a server path
 * matches "login".
 */
package app.login;

import android.content.Context;
import android.webkit.JavascriptInterface;

import viewmodel.LoginViewModel;

import y0.f3_2;

public final class WebAppInterface {
    public final je.u_2 scope;
    public final LoginViewModel viewModel;
    public final f3_2 snackbarHostState;
    public final Context context;

    public WebAppInterface(Context context, LoginViewModel viewModel, je.u_2 scope, f3_2 snackbarHostState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @JavascriptInterface
    public final void logout() {
        AuthTask logoutTask = new AuthTask(viewModel, snackbarHostState, context, null, 1);
        je.x_2.v(scope, null, null, logoutTask, 3);
    }
}
