/* Stand-in for navigation-compose's NavHostController under its obfuscated name: a back stack of
 * routes; navigate (with NavOptionsBuilder options) changes it and so the shown destination. */
package q5;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    private final b1.o1_2 stack = new b1.o1_2(new ArrayList<String>());

    public String current() {
        List<String> routes = (List<String>) stack.getValue();
        return routes.isEmpty() ? null : routes.get(routes.size() - 1);
    }

    void start(String route) {
        if (current() == null) {
            List<String> routes = new ArrayList<>();
            routes.add(route);
            stack.setValue(routes);
        }
    }

    /**
     * Any route is pushed, known to the graph or not; Navigation throws for an unknown route.
     */
    public void navigate(String route, kotlin.jvm.functions.Function1 options) {
        y_2 builder = new y_2();
        if (options != null) {
            options.invoke(builder);
        }
        List<String> routes = new ArrayList<>((List<String>) stack.getValue());
        if (builder.popUpTo != null && routes.contains(builder.popUpTo)) {
            while (!routes.get(routes.size() - 1).equals(builder.popUpTo)) {
                routes.remove(routes.size() - 1);
            }
            if (builder.popUpToOptions.a) {
                routes.remove(routes.size() - 1);
            }
        }
        if (!(builder.b && !routes.isEmpty() && routes.get(routes.size() - 1).equals(route))) {
            routes.add(route);
        }
        stack.setValue(routes);
    }

    /** popBackStack */
    public boolean pop() {
        List<String> routes = new ArrayList<>((List<String>) stack.getValue());
        // Refuses to pop the last route, unlike Navigation's popBackStack.
        if (routes.size() <= 1) {
            return false;
        }
        routes.remove(routes.size() - 1);
        stack.setValue(routes);
        return true;
    }
}
