/* Stand-in for Compose's SpacerKt under its obfuscated name: a is Spacer, an empty view as large
 * as its modifier makes it (its padding or size). */
package d0;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

public final class d_2 {
    private d_2() {
    }

    public static void a(b1.r_2 composer, o1.s_2 modifier) {
        Space spacer = new Space(composer.context);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        composer.addView(spacer);
        o1.Modifiers.apply(spacer, modifier);
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        if (params.height == 0) {
            params.height = spacer.getPaddingTop() + spacer.getPaddingBottom();
        }
        if (params.width == 0) {
            params.width = spacer.getPaddingLeft() + spacer.getPaddingRight();
        }
    }
}
