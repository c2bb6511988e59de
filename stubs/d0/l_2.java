/* Stand-in for Compose's BoxKt under its obfuscated name: d is maybeCachedBoxMeasurePolicy. */
package d0;

public final class l_2 {
    private l_2() {
    }

    public static l2.m0_2 d(o1.h alignment, boolean propagateMinConstraints) {
        return new l2.m0_2(alignment);
    }
}
