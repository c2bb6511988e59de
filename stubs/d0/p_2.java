/* Stand-in for Compose's ColumnKt under its obfuscated name: a is columnMeasurePolicy. */
package d0;

public final class p_2 {
    private p_2() {
    }

    public static r_2 a(c_2 arrangement, o1.h alignment, b1.r_2 composer, int changed) {
        return new r_2(arrangement, alignment);
    }
}
