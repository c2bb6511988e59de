/* Stand-in for Guava's RegularImmutableMap.create under its obfuscated name (a): a map of the
 * first n key/value pairs of the array. */
package v9;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class n_2 {
    private n_2() {
    }

    public static Map<Object, Object> a(int n, Object[] keysAndValues, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
