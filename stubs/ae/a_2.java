/* Stand-in for merged Kotlin/Compose helpers under an obfuscated name; K is kotlin.collections listOf(element), handed on to it. */
package ae;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    /** listOf(element) */
    public static <T> List<T> K(T element) {
        return CollectionsKt.listOf(element);
    }
}
