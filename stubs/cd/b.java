/* Stand-in for Dagger's LazyClassKeyMap under its obfuscated name: the view-model keys by class
 * name. */
package cd;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class b extends AbstractMap<Object, Object> {
    private final Map<Object, Object> keys;

    public b(Map<Object, Object> keys) {
        this.keys = keys;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return keys.entrySet();
    }
}
