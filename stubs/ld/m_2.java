/* Stand-in for kotlin.collections.CollectionsKt (merged helpers) under its obfuscated name; hands on to it
 * (A0 take, m0 getOrNull, q0 joinToString). */
package ld;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    /** take(n): the first n elements */
    public static <T> List<T> A0(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, n);
    }

    /** getOrNull(index) */
    public static <T> T m0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString(separator, prefix, postfix, ...); the int is the defaults mask */
    public static String q0(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", null);
    }
}
