package app.login;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import b1.f1_2;

import org.melverex.smsgateway.data.model.LoggedInUser;

import y0.f3_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the login WebView when the factory is invoked and publishes it through webViewRef.
 */
public final class WebViewFactory implements xd.c_2 {
    public final CookieManager cookieManager;
    public final f1_2 pageState;
    public final LoggedInUser session;
    public final je.u_2 navigator;
    public final f3_2 scrollState;
    public final viewmodel.LoginViewModel repository;
    public final Context context;
    public final f1_2 progress;
    public final e.m_2 chromeHost;
    public final f1_2 webViewRef;

    public WebViewFactory(Context context, CookieManager cookieManager, f1_2 pageState, f1_2 progress,
            f1_2 webViewRef, e.m_2 chromeHost, viewmodel.LoginViewModel repository, je.u_2 navigator, LoggedInUser session,
            f3_2 scrollState) {
        this.cookieManager = cookieManager;
        this.pageState = pageState;
        this.session = session;
        this.navigator = navigator;
        this.scrollState = scrollState;
        this.repository = repository;
        this.context = context;
        this.progress = progress;
        this.chromeHost = chromeHost;
        this.webViewRef = webViewRef;
    }

    @Override
    public final Object k(Object o) {
        Context context = (Context) o;
        Intrinsics.checkNotNullParameter(context, "context");
        WebView view = new WebView(context);
        Context hostContext;
        viewmodel.LoginViewModel repository;
        LoggedInUser session;
        je.u_2 navigator;
        f3_2 scrollState;
        // The client gets two contexts: the factory argument, which the view was built with, and
        // the captured one, which also goes to WebAppInterface.
        view.setWebViewClient(new LoginWebViewClient(pageState, session = this.session, context,
                navigator = this.navigator, scrollState = this.scrollState, repository = this.repository,
                hostContext = this.context));
        view.setWebChromeClient(new FileChooserChromeClient(progress, chromeHost, navigator, scrollState, context));
        view.getSettings().setCacheMode(2);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setJavaScriptEnabled(true);
        CookieManager cookieManager = this.cookieManager;
        cookieManager.setAcceptThirdPartyCookies(view, true);
        // Session cookies are written in the callback, after the asynchronous removal completes,
        // so the clear cannot wipe them and the dashboard load waits for them.
        cookieManager.removeAllCookies(new CookieSyncCallback(cookieManager, session, view));
        // Page scripts reach this object as the global named Android.
        view.addJavascriptInterface(new WebAppInterface(hostContext, repository, navigator, scrollState), "Android");
        view.setDownloadListener(new FileDownloadListener(context, navigator, scrollState));
        // Stored last, so readers of webViewRef only see a fully configured view.
        webViewRef.setValue(view);
        return view;
    }
}
