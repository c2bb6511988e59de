/* Stand-in for Compose helpers under their obfuscated name: material3's BasicAlertDialog (b),
 * the preference library's ProvidePreferenceLocals (c; its content as it is) and
 * navigation-compose's NavGraphBuilder.composable (n). */
package a;

public final class a_2 {
    private a_2() {
    }

    public static void b(kotlin.jvm.functions.Function0 onDismissRequest, o1.s_2 modifier, j1.e_2 content, b1.r_2 composer, int changed,
            int defaults) {
        y0.Dialogs.show(composer, onDismissRequest, () -> content.j(composer, 0));
    }

    public static void c(Object flow, Object theme, j1.e_2 content, b1.r_2 composer, int changed) {
        content.j(composer, 0);
    }

    public static void n(q5.s_2 builder, String route, j1.e_2 content) {
        builder.add(route, content);
    }
}
