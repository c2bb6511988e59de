/* Stand-in for kotlin.collections.EmptyList under its obfuscated name: its one value. */
package ld;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static final List<Object> r = CollectionsKt.emptyList();

    private r_2() {
    }
}
