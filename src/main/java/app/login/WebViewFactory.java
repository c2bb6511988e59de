/*
 * Creates and wires a fresh WebView on each call to k. It installs a LoginWebViewClient and a
 * FileChooserChromeClient, sets the web settings, starts the cookie reset, exposes a
 * WebAppInterface and adds a download listener. The first page load is not issued here; it happens
 * in CookieSyncCallback once removeAllCookies reports back.
 */
package app.login;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b1.f1_2;

import org.melverex.smsgateway.data.model.LoggedInUser;

import y0.f3_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the login WebView when the factory is invoked and publishes it through webViewState.
 */
public final class WebViewFactory implements xd.c_2 {
    public final CookieManager cookieManager;
    public final f1_2 isLoading;
    public final LoggedInUser session;
    public final je.u_2 scope;
    public final f3_2 snackbarHostState;
    public final viewmodel.LoginViewModel viewModel;
    public final Context context;
    public final f1_2 fileCallbackState;
    public final e.m_2 fileChooserLauncher;
    public final f1_2 webViewState;

    public WebViewFactory(Context context, CookieManager cookieManager, f1_2 isLoading, f1_2 fileCallbackState,
            f1_2 webViewState, e.m_2 fileChooserLauncher, viewmodel.LoginViewModel viewModel, je.u_2 scope, LoggedInUser session,
            f3_2 snackbarHostState) {
        this.cookieManager = cookieManager;
        this.isLoading = isLoading;
        this.session = session;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.viewModel = viewModel;
        this.context = context;
        this.fileCallbackState = fileCallbackState;
        this.fileChooserLauncher = fileChooserLauncher;
        this.webViewState = webViewState;
    }

    @Override
    public final Object k(Object contextArg) {
        Context context = (Context) contextArg;
        Intrinsics.checkNotNullParameter(context, "context");
        WebView view = new WebView(context);
        Context hostContext;
        viewmodel.LoginViewModel viewModel;
        LoggedInUser session;
        je.u_2 scope;
        f3_2 snackbarHostState;
        // The chained assignments fill the locals session, scope, snackbarHostState, viewModel and
        // hostContext in argument order, so the later calls reuse them. The client gets both the
        // view's context and the stored host context.
        view.setWebViewClient(new LoginWebViewClient(isLoading, session = this.session, context,
                scope = this.scope, snackbarHostState = this.snackbarHostState, viewModel = this.viewModel,
                hostContext = this.context));
        view.setWebChromeClient(new FileChooserChromeClient(fileCallbackState, fileChooserLauncher, scope, snackbarHostState, context));
        // Pages load without the HTTP cache, with DOM storage and JavaScript turned on; JavaScript
        // must be on for the page to call the Android interface added below.
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setJavaScriptEnabled(true);
        CookieManager cookieManager = this.cookieManager;
        cookieManager.setAcceptThirdPartyCookies(view, true);
        // Removes every existing cookie in the app's shared CookieManager before the session
        // cookies are written by the callback.
        cookieManager.removeAllCookies(new CookieSyncCallback(cookieManager, session, view));
        view.addJavascriptInterface(new WebAppInterface(hostContext, viewModel, scope, snackbarHostState), "Android");
        view.setDownloadListener(new FileDownloadListener(context, scope, snackbarHostState));
        // Stored last, so readers of webViewState only see a fully configured view.
        webViewState.setValue(view);
        return view;
    }
}
