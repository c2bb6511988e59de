/* Stand-in for Compose's SpacerKt under its obfuscated name: a is Spacer. */
package d0;

import android.view.View;

public final class d_2 {
    private d_2() {
    }

    public static void a(b1.r_2 composer, o1.s_2 modifier) {
        View spacer = new View(composer.context);
        composer.addView(spacer);
        o1.Modifiers.apply(spacer, modifier);
    }
}
