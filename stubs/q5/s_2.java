/* Stand-in for navigation's NavGraphBuilder under its obfuscated name: the routes and their
 * composable contents. */
package q5;

import java.util.LinkedHashMap;
import java.util.Map;

public final class s_2 {
    final Map<String, j1.e_2> destinations = new LinkedHashMap<>();

    public void add(String route, j1.e_2 content) {
        destinations.put(route, content);
    }
}
