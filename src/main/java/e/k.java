/*
 * Holds one e0_2 built with e_2.u, whose function returns null.
 */
package e;

import b1.e0_2;

public abstract class k {
    public static final e0_2 a;

    static {
        a = new e0_2(e_2.u);
    }
}
