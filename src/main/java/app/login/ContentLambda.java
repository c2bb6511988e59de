package app.login;

import b1.b3_2;

import y0.k4_2;
import y0.l4_2;
import y0.m2_2;
import kotlin.Unit;

/**
 * One class serves four composable bodies chosen by variant. Variant 2 nests a variant-1 instance
 * with the same action as its inner content, while variants 1 and 3 differ only in the composable
 * lambda they pass.
 */
public final class ContentLambda implements xd.e_2 {
    public final int variant;
    public final xd.a_2 action;

    /**
     * The variant is always 0 here and the int argument is ignored. Other variants need the
     * three-argument constructor.
     */
    public ContentLambda(xd.a_2 action, int changed) {
        this.variant = 0;
        this.action = action;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        boolean z = false;
        switch (this.variant) {
            case 0:
                b1.r_2 composer = (b1.r_2) composerArg;
                ((Integer) changedArg).getClass();
                LoginScreens.LocalizedDismissDialog(action, composer, b1.z_2.C(1));
                return Unit.INSTANCE;
            case 1:
                b1.r_2 composer2 = (b1.r_2) composerArg;
                int iIntValue = (Integer) changedArg;
                // Masked flags equal to 2 mean the input reported unchanged and the body may be
                // skipped. Any other value forces it to run.
                if ((iIntValue & 3) != 2) {
                    z = true;
                }
                if (composer2.N(iIntValue & 1, z)) {
                    j1.e_2 composeState = LoginScreens.backIcon;
                    m2_2.d(this.action, null, false, null, composeState, composer2, 196608, 30);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            case 2:
                b1.r_2 composer3 = (b1.r_2) composerArg;
                int iIntValue2 = (Integer) changedArg;
                if ((iIntValue2 & 3) != 2) {
                    z = true;
                }
                if (composer3.N(iIntValue2 & 1, z)) {
                    float f = l4_2.a;
                    b3_2 themeLocal = y0.h0_2.a;
                    k4_2 themeSpecCreateSpec = l4_2.a(((y0.f0_2) composer3.j(themeLocal)).c, ((y0.f0_2) composer3.j(themeLocal)).a, composer3);
                    // The inner content is a variant-1 ContentLambda with the same action.
                    y0.w_2.a(LoginScreens.settingsTopBarTitle, null, j1.j_2.d(326463783, new ContentLambda(action, 1, (byte) 0), composer3), null, 0.0F, null, themeSpecCreateSpec, composer3, 390, 186);
                } else {
                    composer3.Q();
                }
                return Unit.INSTANCE;
            default:
                b1.r_2 composer4 = (b1.r_2) composerArg;
                int iIntValue3 = (Integer) changedArg;
                if ((iIntValue3 & 3) != 2) {
                    z = true;
                }
                if (composer4.N(iIntValue3 & 1, z)) {
                    j1.e_2 composeState3 = LoginScreens.webPanelBackIcon;
                    m2_2.d(this.action, null, false, null, composeState3, composer4, 196608, 30);
                } else {
                    composer4.Q();
                }
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(xd.a_2 action, int variant, byte b) {
        this.variant = variant;
        this.action = action;
    }
}
