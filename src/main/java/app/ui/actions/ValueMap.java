package app.ui.actions;

import java.util.Map;

public final class ValueMap {
    public final Map map;

    /**
     * Keeps the caller's map itself, so later changes to that map show through.
     */
    public ValueMap(Map values) {
        yd.k.e(values, "map");
        this.map = values;
    }
}
