/* Stand-in for Compose material3's CenterAlignedTopAppBar under its obfuscated name: navigation
 * icon, title (taking the room left) and actions in one row. */
package y0;

import android.widget.LinearLayout;

public final class w_2 {
    private w_2() {
    }

    public static void a(j1.e_2 title, o1.s_2 modifier, j1.e_2 navigationIcon, j1.e_2 actions, float height,
            Object insets, k4_2 colors, b1.r_2 composer, int changed, int defaults) {
        LinearLayout bar = composer.column();
        bar.setOrientation(LinearLayout.HORIZONTAL);
        composer.addView(bar);
        composer.into(bar, () -> {
            if (navigationIcon != null) {
                navigationIcon.j(composer, 0);
            }
            android.widget.LinearLayout titleBox = composer.column();
            titleBox.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            composer.addView(titleBox);
            composer.into(titleBox, () -> title.j(composer, 0));
            if (actions != null) {
                actions.e(app.ui.layout.r0_2.a, composer, 0);
            }
        });
    }
}
