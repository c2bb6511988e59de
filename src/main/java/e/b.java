/*
 * Passes each result from a to the function held in r at that moment; b replaces that held value.
 */
package e;

import b1.f1_2;

import j5.b0_2;

public final class b implements g.b, b0_2 {
    public final f1_2 r;

    public b(f1_2 state) {
        this.r = state;
    }

    @Override
    public void a(Object result) {
        ((xd.c_2) this.r.getValue())
                .k(result);
    }

    @Override
    public void b(Object value) {
        this.r.setValue(value);
    }
}
