/*
 * Implements the small composable bodies of the login screens as one two-argument callback, with
 * index choosing the body and passwordVisible the one state they all share. Cases 1 and 2 form a
 * pair. Case 1 draws an icon button whose click runs ToggleAction 2 to flip the state, and passes
 * a new AuthFormContent with index 2 as its content. That content reads the same state to pick the
 * eye icon's description and tint. Cases 3 and 5 draw top bars whose actions come from
 * TopBarActions, and case 4 and the default draw text buttons that write null or FALSE.
 */
package app.login;

import b1.a1_2;
import b1.b3_2;
import b1.f1_2;

import org.melverex.smsgateway.R;

import y0.j1_2;
import y0.k4_2;
import y0.l4_2;
import y0.m2_2;
import y0.v0;
import kotlin.Unit;

public final class AuthFormContent implements xd.e_2 {
    /**
     * Selects the case in j; 0 to 5 have their own case and any other value takes the default text
     * button.
     */
    public final int index;
    public final f1_2 passwordVisible;

    public AuthFormContent(f1_2 passwordVisible, int index) {
        this.index = index;
        this.passwordVisible = passwordVisible;
    }

    // The index selects which of the composable lambdas sharing this class runs.
    @Override
    public final Object j(Object o, Object o1) {
        int index = this.index;
        a1_2 empty = b1.l_2.a;
        Unit unit = Unit.INSTANCE;
        f1_2 state = this.passwordVisible;
        // Always false, so each "? true : fallback" below reduces to the same (changed & 3) != 2
        // test used in case 0.
        boolean fallback = false;
        switch (index) {
            case 0:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    // Example: changed = 2 gives (2 & 3) != 2 false, while 0, 1 or 3 give true; on
                    // false Q is called instead of drawing.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        v0.a.a((Boolean) state.getValue(), null, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        boolean stateChanged = composer.f(state);
                        Object onClick = composer.K();
                        // A new ToggleAction is made only when composer.f reports the state
                        // changed or K returns the empty marker; otherwise the object K returned
                        // is passed on.
                        if (stateChanged || onClick == empty) {
                            onClick = new ToggleAction(state, 2);
                            composer.g0(onClick);
                        }
                        // The content is a fresh AuthFormContent with index 2, so the icon inside
                        // reads the same state this click toggles.
                        m2_2.d((xd.a_2) onClick, null, false, null,
                                j1.j_2.d(815402163, new AuthFormContent(state, 2), composer), composer, 196608, 30);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        a2.b eyeIcon = x9.b.v(R.drawable.eye, composer, 6);
                        String description;
                        // Case 2 unboxes the state twice, so it needs TRUE or FALSE here. TRUE
                        // picks the hide-password string and field a of the y0.f0_2 value as tint;
                        // FALSE picks the show-password string and v1.r_2.c.
                        if ((Boolean) state.getValue()) {
                            composer.V(1917440672);
                            description = y6.f_2.E(R.string.action_hide_password, composer);
                            composer.p(false);
                        } else {
                            composer.V(1917444192);
                            description = y6.f_2.E(R.string.action_show_password, composer);
                            composer.p(false);
                        }
                        long tint;
                        if ((Boolean) state.getValue()) {
                            composer.V(1917450842);
                            tint = ((y0.f0_2) composer.j(y0.h0_2.a)).a;
                            composer.p(false);
                        } else {
                            composer.V(1917451447);
                            composer.p(false);
                            tint = v1.r_2.c;
                        }
                        j1_2.a(eyeIcon, description, null, tint, composer, 0, 4);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 3:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        float barDefault = l4_2.a;
                        b3_2 colorSchemeLocal = y0.h0_2.a;
                        k4_2 barColors = l4_2.a(((y0.f0_2) composer.j(colorSchemeLocal)).c,
                                ((y0.f0_2) composer.j(colorSchemeLocal)).a, composer);
                        // The actions slot is TopBarActions index 0 over the same state; case 5
                        // differs only in its title and index 1.
                        y0.w_2.a(LoginScreens.loginTopBarTitle, null, null,
                                j1.j_2.d(1898935823, new TopBarActions(state, 0), composer), 0.0F, null, barColors,
                                composer, 3078, 182);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 4:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(1 & changed, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.K();
                        // Unlike case 1, only an empty marker from K creates the callback and the
                        // state is not checked. A later pass with another state instance therefore
                        // keeps the first callback. ToggleAction 9 stores null.
                        if (onClick == empty) {
                            onClick = new ToggleAction(state, 9);
                            composer.g0(onClick);
                        }
                        m2_2.b((xd.a_2) onClick, null, false, null, null, null, null,
                                LoginScreens.cancelTextButtonLabel, composer, 805306374, 510);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 5:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        float barDefault = l4_2.a;
                        b3_2 colorSchemeLocal = y0.h0_2.a;
                        k4_2 barColors = l4_2.a(((y0.f0_2) composer.j(colorSchemeLocal)).c,
                                ((y0.f0_2) composer.j(colorSchemeLocal)).a, composer);
                        y0.w_2.a(LoginScreens.mainTopBarTitle, null, null,
                                j1.j_2.d(1633392673, new TopBarActions(state, 1), composer), 0.0F, null, barColors,
                                composer, 3078, 182);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(1 & changed, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.K();
                        if (onClick == empty) {
                            // Same pattern as case 4, but ToggleAction 8 stores FALSE and the
                            // label is cancelButtonLabel.
                            onClick = new ToggleAction(state, 8);
                            composer.g0(onClick);
                        }
                        m2_2.b((xd.a_2) onClick, null, false, null, null, null, null,
                                LoginScreens.cancelButtonLabel, composer, 805306374, 510);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
