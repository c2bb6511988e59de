/*
 * Draws one string through g4_2.b as a two-argument composable callback; both index branches do
 * the same thing.
 */
package app.login;

import y0.g4_2;
import kotlin.Unit;

public final class LabelText implements xd.e_2 {
    public final int index;
    public final String text;

    public LabelText(String text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object j(Object o, Object o1) {
        switch (index) {
            case 0:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    // g4_2.b runs only when N returns true. For example, changed = 3 gives (3 & 3)
                    // != 2, which is true, while changed = 2 gives false and Q is called instead.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        g4_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
