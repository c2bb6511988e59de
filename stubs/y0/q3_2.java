/* Stand-in for Compose material3's Surface under its obfuscated name. */
package y0;

/**
 * This ignores shape, colors and elevations.
 */
public final class q3_2 {
    private q3_2() {
    }

    public static void a(o1.s_2 modifier, h0.d_2 shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, j1.e_2 content, b1.r_2 composer, int changed, int defaults) {
        android.widget.LinearLayout surface = composer.column();
        composer.addView(surface);
        o1.Modifiers.apply(surface, modifier);
        composer.into(surface, () -> content.j(composer, 0));
    }
}
