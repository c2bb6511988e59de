/*
 * Builds the web panel's top bar as a composable. The colour set comes from y0.l4_2.a, fed fields
 * c and a of the value composer.j returns for y0.h0_2.a. The navigation slot holds a ContentLambda
 * that wraps navigateBack, and the actions slot holds a refresh button.
 */
package app.core;

import app.login.ContentLambda;
import app.login.LoginScreens;
import app.login.ToggleAction;
import kotlin.Unit;

/**
 * Top bars; kind 3 is the web panel's: the back arrow, the title and a refresh button that
 * reloads the page.
 */
public final class NavigateLambda implements xd.e_2 {
    public final xd.a_2 navigateBack;
    public final b1.f1_2 isLoading;
    public final b1.f1_2 webViewState;
    public final int kind;

    public NavigateLambda(xd.a_2 navigateBack, b1.f1_2 isLoading, b1.f1_2 webViewState, int kind) {
        this.navigateBack = navigateBack;
        this.isLoading = isLoading;
        this.webViewState = webViewState;
        this.kind = kind;
    }

    @Override
    public Object j(Object composerArg, Object changedArg) {
        b1.r_2 composer = (b1.r_2) composerArg;
        y0.k4_2 colors = y0.l4_2.a(((y0.f0_2) composer.j(y0.h0_2.a)).c, ((y0.f0_2) composer.j(y0.h0_2.a)).a,
                composer);
        // The refresh action is wrapped under key 1102003921. Its click hands webViewState to a
        // ToggleAction of kind 11.
        j1.e_2 refresh = j1.j_2.d(1102003921, (xd.f_2) (scope, c, changed) -> {
            y0.m2_2.d(new ToggleAction(webViewState, 11), null, false, null, LoginScreens.webPanelRefreshIcon,
                    (b1.r_2) c, 196608, 30);
            return Unit.INSTANCE;
        }, composer);
        // One top-bar call takes the title, the ContentLambda navigation icon (kind 1, wrapped
        // under key 326463783), the refresh action and the colours computed above.
        y0.w_2.a(LoginScreens.webPanelTopBarTitle, null,
                j1.j_2.d(326463783, new ContentLambda(navigateBack, 1, (byte) 0), composer), refresh, 0.0F, null,
                colors, composer, 390, 186);
        return Unit.INSTANCE;
    }
}
