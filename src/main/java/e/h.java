/*
 * Calls one of two composable functions chosen by s, passing the enabled flag t, the content v and
 * the flags u; the second argument to j is unboxed but not otherwise used.
 */
package e;

import b1.r_2;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.g5_2;

import kotlin.Unit;

public final class h extends yd.l_2 implements xd.e_2 {
    public final int s;
    public final boolean t;
    public final kd.e_2 v;
    public final int u;

    public h(boolean enabled, kd.e_2 content, int changed, int kind) {
        super(2);
        this.s = kind;
        this.t = enabled;
        this.v = content;
        this.u = changed;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        int kind = this.s;
        r_2 currentComposer = (r_2) composer;
        ((Number) changed).intValue();
        switch (kind) {
            case 0: {
                xd.a_2 onBack = (xd.a_2) this.v;
                // Setting bit 0 of u gives the flags passed on, so u = 6 becomes 7.
                int flags = this.u | 1;
                b4_2.e(this.t, onBack, currentComposer, flags);
                return Unit.INSTANCE;
            }
            default: {
                xd.e_2 content = (xd.e_2) this.v;
                int flags = this.u | 1;
                // g5_2.d takes the same values in a different order, with the flags first and the
                // flag t last.
                g5_2.d(flags, currentComposer, content, this.t);
                return Unit.INSTANCE;
            }
        }
    }
}
