/*
 * Fills the actions slot of a centered top app bar with one icon button that sets the shared
 * expanded state to TRUE. Index 0, used by the login top bar in AuthFormContent, adds a modifier
 * and the login icon and builds ToggleAction 1. Any other index, used by the main bar, uses the
 * main icon and ToggleAction 10.
 */
package app.login;

import b1.f1_2;

import app.ui.layout.r0_2;

import y0.m2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TopBarActions implements xd.f_2 {
    public final int index;
    public final f1_2 expanded;

    public TopBarActions(f1_2 expanded, int index) {
        this.index = index;
        this.expanded = expanded;
    }

    @Override
    public final Object e(Object o, Object o2, Object o3) {
        int index = this.index;
        r0_2 rowScope = (r0_2) o;
        b1.r_2 composer = (b1.r_2) o2;
        int changed = (Integer) o3;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(rowScope, "$this$CenterAlignedTopAppBar");
                // Example: changed = 16 gives 16 & 0x11 = 16, so the test is false, while 0 or 17
                // give true.
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    f1_2 expanded = this.expanded;
                    boolean stateChanged = composer.f(expanded);
                    Object onClick = composer.K();
                    // The callback is rebuilt when composer.f reports expanded changed or K gives
                    // the empty marker, so a new state instance gets a new callback.
                    if (stateChanged || onClick == b1.l_2.a) {
                        onClick = new ToggleAction(expanded, 1);
                        composer.g0(onClick);
                    }
                    m2_2.d((xd.a_2) onClick, androidx.compose.foundation.a_2.d(o1.p_2.a, false, null), false, null,
                            LoginScreens.loginLanguageIcon, composer, 196656, 28);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(rowScope, "$this$CenterAlignedTopAppBar");
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    f1_2 expanded = this.expanded;
                    boolean stateChanged = composer.f(expanded);
                    Object onClick = composer.K();
                    if (stateChanged || onClick == b1.l_2.a) {
                        onClick = new ToggleAction(expanded, 10);
                        composer.g0(onClick);
                    }
                    m2_2.d((xd.a_2) onClick, null, false, null, LoginScreens.mainLanguageIcon, composer,
                            196608, 30);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
