/* Stand-in for Compose material3's CircularProgressIndicator under its obfuscated name. */
package y0;

import android.widget.ProgressBar;

/**
 * This ignores the color, stroke and track arguments.
 */
public final class k2_2 {
    private k2_2() {
    }

    public static void a(o1.s_2 modifier, long color, float strokeWidth, long trackColor, int cap, b1.r_2 composer,
            int changed) {
        ProgressBar bar = new ProgressBar(composer.context);
        bar.setIndeterminate(true);
        composer.addView(bar);
        o1.Modifiers.apply(bar, modifier);
    }
}
