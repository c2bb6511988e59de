/* Stand-in for Compose material3's Icon under its obfuscated name: a (painter) and b (vector);
 * an image view whose content description is the icon's description. */
package y0;

import android.widget.ImageView;

public final class j1_2 {
    private j1_2() {
    }

    public static void a(a2.b painter, String description, o1.s_2 modifier, long tint, b1.r_2 composer, int changed,
            int defaults) {
        ImageView view = new ImageView(composer.context);
        painter.into(view);
        view.setContentDescription(description);
        composer.addView(view);
        o1.Modifiers.apply(view, modifier);
    }

    public static void b(b2.g_2 vector, String description, o1.s_2 modifier, long tint, b1.r_2 composer, int changed,
            int defaults) {
        ImageView view = new ImageView(composer.context);
        view.setContentDescription(description);
        composer.addView(view);
        o1.Modifiers.apply(view, modifier);
    }
}
