/*
 * Draws the body of the web login scaffold: a box filling the padded space that hosts a WebView
 * and, while isLoading is TRUE, a progress indicator emitted after it. The view comes from a
 * WebViewFactory stored in composition and rebuilt only when its key inputs change. The update
 * callback is a StateSetter over webViewState. The factory publishes each view it builds into
 * webViewState, and the same state holders are shared with WebViewFactory and the clients it
 * installs.
 */
package app.login;

import app.core.StateSetter;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.compose.foundation.layout.FillElement;

import b1.a1_2;
import b1.f1_2;
import b1.u1_2;

import y0.f3_2;
import y0.k2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WebViewContent implements xd.f_2 {
    public final org.melverex.smsgateway.data.model.LoggedInUser session;
    public final je.u_2 scope;
    public final viewmodel.LoginViewModel viewModel;
    public final Context context;
    public final e.m_2 fileChooserLauncher;
    public final CookieManager cookieManager;
    public final f1_2 isLoading;
    public final f3_2 snackbarHostState;
    public final f1_2 fileCallbackState;
    public final f1_2 webViewState;

    public WebViewContent(Context context, CookieManager cookieManager, f1_2 isLoading, f1_2 fileCallbackState,
            f1_2 webViewState, e.m_2 fileChooserLauncher, viewmodel.LoginViewModel viewModel, je.u_2 scope,
            org.melverex.smsgateway.data.model.LoggedInUser session, f3_2 snackbarHostState) {
        this.session = session;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.fileChooserLauncher = fileChooserLauncher;
        this.cookieManager = cookieManager;
        this.isLoading = isLoading;
        this.snackbarHostState = snackbarHostState;
        this.fileCallbackState = fileCallbackState;
        this.webViewState = webViewState;
    }

    @Override
    public final Object e(Object paddingArg, Object composerArg, Object changedArg) {
        d0.k0_2 paddingValues = (d0.k0_2) paddingArg;
        b1.r_2 composer = (b1.r_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When bits 2 and 4 of changed are both clear, one of them is filled in from composer.f: 4
        // if it returns true, 2 if it returns false.
        if ((changed & 6) == 0) {
            changed |= composer.f(paddingValues) ? 4 : 2;
        }
        // Example: changed = 16 with f false becomes 18, and 18 & 0x13 = 18 makes the test false;
        // changed = 0 with f true becomes 4, which gives true.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            o1.s_2 modifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a_2.a(fillMaxSize,
                    ((y0.f0_2) composer.j(y0.h0_2.a)).F, v1.f0_2.a), paddingValues);
            // Emits the box layout node that hosts the web view and the loading indicator.
            l2.m0_2 measurePolicy = d0.l_2.d(o1.c_2.v, false);
            long keyHash = composer.T;
            // Folds the 64-bit key hash into an int by XORing its high half into the low half: T =
            // 0x100000002 gives 0x100000003, which casts to 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            u1_2 localMap = composer.l();
            o1.s_2 materializedModifier = o1.a_2.c(composer, modifier);
            n2.j_2.q.getClass();
            n2.a0_2 nodeConstructor = n2.i_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            b1.z_2.z(composer, measurePolicy, n2.i_2.e);
            b1.z_2.z(composer, localMap, n2.i_2.d);
            n2.h setKeyHash = n2.i_2.f;
            if (composer.S || !Intrinsics.areEqual(composer.K(), compositeKeyHash)) {
                l7.c_2.C(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            b1.z_2.z(composer, materializedModifier, n2.i_2.c);
            org.melverex.smsgateway.data.model.LoggedInUser session = this.session;
            boolean sessionChanged = composer.f(session);
            je.u_2 scope = this.scope;
            boolean handlerChanged = sessionChanged | composer.h(scope);
            viewmodel.LoginViewModel viewModel = this.viewModel;
            boolean repositoryChanged = handlerChanged | composer.h(viewModel);
            Context context = this.context;
            boolean contextChanged = repositoryChanged | composer.h(context);
            e.m_2 fileChooserLauncher = this.fileChooserLauncher;
            boolean hostChanged = contextChanged | composer.h(fileChooserLauncher);
            CookieManager cookieManager = this.cookieManager;
            // Uses | rather than ||, so all six composer calls run in the same order on every
            // pass, even after one of them returns true.
            boolean inputsChanged = hostChanged | composer.h(cookieManager);
            Object factory = composer.K();
            f1_2 isLoading = this.isLoading;
            f1_2 webViewState = this.webViewState;
            a1_2 empty = b1.l_2.a;
            f1_2 loadingState;
            // Only these six inputs rebuild the factory. New isLoading, fileCallbackState, webViewState or
            // snackbarHostState instances alone keep the stored one.
            if (!inputsChanged && factory != empty) {
                loadingState = isLoading;
            } else {
                // loadingState is assigned in both branches, so the indicator check below reads
                // the same isLoading holder either way.
                WebViewFactory webViewFactory = new WebViewFactory(context, cookieManager, loadingState = isLoading,
                        this.fileCallbackState, webViewState, fileChooserLauncher, viewModel, scope, session, snackbarHostState);
                composer.g0(webViewFactory);
                factory = webViewFactory;
            }
            xd.c_2 factoryFunction = (xd.c_2) factory;
            Object update = composer.K();
            // The update callback is stored once and never rebuilt, even if webViewState changes.
            if (update == empty) {
                update = new StateSetter(webViewState, 8);
                composer.g0(update);
            }
            androidx.compose.ui.viewinterop.a_2.a(factoryFunction, fillMaxSize, (xd.c_2) update, composer, 432);
            // Both branches call V, each with its own key, and the single p(false) after them
            // follows whichever one ran; only the TRUE branch adds k2_2.a.
            if ((Boolean) loadingState.getValue()) {
                composer.V(-1709758862);
                k2_2.a(null, 0L, 0.0F, 0L, 0, composer, 0);
            } else {
                composer.V(-1724806851);
            }
            composer.p(false);
            // Kept after the web view and the indicator, so both are emitted between Z and this
            // call.
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
