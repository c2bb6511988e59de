/* Stand-in for kotlin.collections.CollectionsKt (merged helpers) under its obfuscated name; hands on to it. */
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
}
