/* Stand-in for navigation-compose's NavHost: builds the graph, then shows the destination on top
 * of the controller's back stack (its remembered values grouped by route). */
package q5;

public final class NavHostKt {
    private NavHostKt() {
    }

    public static void NavHost(u_2 controller, String startDestination, kotlin.jvm.functions.Function1 builder, b1.r_2 composer) {
        s_2 graph = new s_2();
        builder.invoke(graph);
        controller.start(startDestination);
        String route = controller.current();
        j1.e_2 content = graph.destinations.get(route);
        composer.startGroup("route:" + route);
        try {
            if (content != null) {
                content.j(composer, 0);
            }
        } finally {
            composer.endGroup();
        }
    }
}
