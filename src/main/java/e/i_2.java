/*
 * Each call to b runs the function d holds at that moment, so updating d changes what later calls
 * run.
 */
package e;

import b1.f1_2;

public final class i_2 extends d.n_2 {
    public final f1_2 d;

    public i_2(boolean enabled, f1_2 onBackState) {
        super(enabled);
        this.d = onBackState;
    }

    @Override
    public final void b() {
        ((xd.a_2) this.d.getValue()).a();
    }
}
