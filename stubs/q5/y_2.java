/* Stand-in for navigation's NavOptionsBuilder under its obfuscated name: a is popUpTo(route,
 * options), b is launchSingleTop. */
package q5;

public final class y_2 {
    public boolean b;
    String popUpTo;
    c0_2 popUpToOptions = new c0_2();

    public void a(String route, kotlin.jvm.functions.Function1 options) {
        popUpTo = route;
        popUpToOptions = new c0_2();
        if (options != null) {
            options.invoke(popUpToOptions);
        }
    }
}
