/*
 * Builds one of two setup actions selected by s, which each constructor fixes: 0 registers a
 * result launcher, 1 attaches a popup. In both, k performs the setup and returns a c_2 whose a()
 * reverses it, kind 0 calling the launcher's Q and kind 8 removing the popup.
 */
package e;

import b1.f1_2;
import b1.l0_2;

import p3.a0_2;
import p3.w_2;

public final class d_2 extends yd.l_2 implements xd.c_2 {
    public final int s;
    public final Object u;
    public final Object v;
    public final String t;
    public final Object w;
    public final Object x;

    public d_2(a_2 launcherHolder, d.g_2 registry, String key,
            ae.a_2 contract, f1_2 onResultState) {
        super(1);
        this.s = 0;
        this.u = launcherHolder;
        this.v = registry;
        this.t = key;
        this.w = contract;
        this.x = onResultState;
    }

    @Override
    public final Object k(Object o) {
        switch (s) {
            case 0: {
                l0_2 scope = (l0_2) o;
                a_2 launcherHolder = (a_2) this.u;
                d.g_2 registry =
                        (d.g_2) this.v;
                ae.a_2 contract = (ae.a_2) this.w;
                f1_2 onResultState = (f1_2) this.x;

                b callback =
                        new b(onResultState);
                // The key, the contract and a callback wrapping onResultState go to registry.c,
                // and the launcher it returns is stored in the holder that the returned c_2 later
                // reads.
                launcherHolder.a = registry.c(this.t, contract,
                        callback);

                return new c_2(0, launcherHolder);
            }
            default: {
                l0_2 scope = (l0_2) o;
                w_2 popup = (w_2) this.u;
                // The popup is added to E with its params F before j configures it.
                popup.E.addView(popup,
                        popup.F);

                xd.a_2 onDismiss = (xd.a_2) this.v;
                a0_2 properties = (a0_2) this.w;
                l3.m_2 layoutDirection = (l3.m_2) this.x;
                popup.j(onDismiss, properties, this.t, layoutDirection);
                return new c_2(8, popup);
            }
        }
    }

    public d_2(w_2 popup, xd.a_2 onDismiss, a0_2 properties, String key, l3.m_2 layoutDirection) {
        super(1);
        this.s = 1;
        this.u = popup;
        this.v = onDismiss;
        this.w = properties;
        this.t = key;
        this.x = layoutDirection;
    }
}
