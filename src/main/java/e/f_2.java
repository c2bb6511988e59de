/*
 * Runs one of two actions chosen by s: kind 0 copies the enabled flag into the callback and
 * notifies its listener, while kind 1 calls owner.a only when the flag is true.
 */
package e;

import kotlin.Unit;

import t1.q_2;

public final class f_2 extends yd.l_2 implements xd.a_2 {
    public final int s;
    public final Object u;
    public final boolean t;

    public f_2(i_2 callback, boolean enabled) {
        super(0);
        this.s = 0;
        this.u = callback;
        this.t = enabled;
    }

    public f_2(boolean enabled, q_2 owner) {
        super(0);
        this.s = 1;
        this.t = enabled;
        this.u = owner;
    }

    @Override
    public final Object a() {
        switch (this.s) {
            case 0: {
                d.n_2 callback =
                        ((i_2) this.u);
                // The flag is stored before the listener runs, so the listener sees the new value;
                // a null listener is skipped.
                callback.a = this.t;
                yd.i_2 listener = callback.c;
                if (listener != null) {
                    ((xd.a_2) listener).a();
                }

                return Unit.INSTANCE;
            }
            default:
                if (this.t) {
                    q_2 owner = (q_2) this.u;
                    // Throws a NullPointerException here if owner is null.
                    owner.getClass();
                    owner.a(new t1.n_2(1, 3));
                }

                return Unit.INSTANCE;
        }
    }
}
