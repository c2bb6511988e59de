/*
 * Supplies a two-argument callback that takes a composer and a change mask, and either passes the
 * stored snackbar host state to m2_2.e or calls Q on the composer, then returns Unit. All three
 * kind branches run the same code, so kind does not change the result.
 */
package app.login;

import y0.f3_2;
import y0.m2_2;
import kotlin.Unit;

public final class ActionButtonContent implements xd.e_2 {
    public final int kind;
    public final f3_2 snackbarHostState;

    public ActionButtonContent(f3_2 snackbarHostState, int kind) {
        this.kind = kind;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int kind = this.kind;
        b1.r_2 composer = (b1.r_2) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives false with changed & 1 = 0, and changed = 3 gives
                // true with changed & 1 = 1.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    m2_2.e(snackbarHostState, null, null, composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    m2_2.e(snackbarHostState, null, null, composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    m2_2.e(snackbarHostState, null, null, composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
