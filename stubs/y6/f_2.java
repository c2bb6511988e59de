/* Stand-in for Compose's StringResources (E, stringResource) and the preference library's
 * Preference (b, a clickable row showing its title) under their obfuscated name. */
package y6;

public final class f_2 {
    private f_2() {
    }

    public static String E(int id, b1.r_2 composer) {
        return composer.context.getString(id);
    }

    public static void b(j1.e_2 title, o1.s_2 modifier, boolean enabled, Object icon, Object summary,
            kotlin.jvm.functions.Function0 onClick, b1.r_2 composer, int changed, int defaults) {
        android.widget.LinearLayout row = composer.column();
        row.setClickable(true);
        row.setOnClickListener(v -> onClick.invoke());
        composer.addView(row);
        o1.Modifiers.apply(row, modifier);
        composer.into(row, () -> title.j(composer, 0));
    }
}
