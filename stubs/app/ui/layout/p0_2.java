/* Stand-in for Compose's RowKt under the obfuscated name the code gives it (app.ui.layout.p0_2):
 * a is rowMeasurePolicy. */
package app.ui.layout;

public final class p0_2 {
    private p0_2() {
    }

    public static q0_2 a(d0.c_2 arrangement, o1.i_2 alignment, b1.r_2 composer, int changed) {
        return new q0_2(arrangement, alignment);
    }
}
