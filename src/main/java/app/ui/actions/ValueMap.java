/*
 * Holds a map given at construction; a null map throws, and the reference is stored as passed, not
 * copied.
 */
package app.ui.actions;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ValueMap {
    public final Map map;

    public ValueMap(Map values) {
        Intrinsics.checkNotNullParameter(values, "map");
        this.map = values;
    }
}
