/* Stand-in for Compose material3's buttons and dialogs under their obfuscated name: AlertDialog
 * (a), Button (b), IconButton (d), SnackbarHost (e), TextButton (f). The last int is the mask of
 * parameters left at their defaults. */
package y0;

import android.widget.LinearLayout;

/**
 * Unlike Compose, these ignore shape, colors, elevation, border and dialog properties, and
 * SnackbarHost shows only the current message as plain text.
 */
public final class m2_2 {
    private m2_2() {
    }

    public static void a(kotlin.jvm.functions.Function0 onDismissRequest, j1.e_2 confirmButton, o1.s_2 modifier, j1.e_2 dismissButton,
            j1.e_2 title, j1.e_2 text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, float elevation, Object properties, b1.r_2 composer, int changed) {
        Views.dialog(composer, onDismissRequest, () -> {
            if (title != null) {
                title.j(composer, 0);
            }
            if (text != null) {
                text.j(composer, 0);
            }
            LinearLayout buttons = composer.column();
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            composer.addView(buttons);
            composer.into(buttons, () -> {
                if (dismissButton != null) {
                    dismissButton.j(composer, 0);
                }
                confirmButton.j(composer, 0);
            });
        });
    }

    public static void b(kotlin.jvm.functions.Function0 onClick, o1.s_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, j1.e_2 content, b1.r_2 composer, int changed, int defaults) {
        Views.button(composer, onClick, modifier, (defaults & 4) != 0 || enabled,
                () -> content.e(app.ui.layout.r0_2.a, composer, 0));
    }

    public static void d(kotlin.jvm.functions.Function0 onClick, o1.s_2 modifier, boolean enabled, Object colors, j1.e_2 content,
            b1.r_2 composer, int changed, int defaults) {
        Views.button(composer, onClick, modifier, (defaults & 4) != 0 || enabled, () -> content.j(composer, 0));
    }

    public static void e(f3_2 hostState, o1.s_2 modifier, Object snackbar, b1.r_2 composer, int changed) {
        String message = hostState.message();
        if (message != null) {
            Views.text(composer, message);
        }
    }

    public static void f(kotlin.jvm.functions.Function0 onClick, o1.s_2 modifier, boolean enabled, Object shape, Object colors, Object border,
            j1.e_2 content, b1.r_2 composer, int changed, int defaults) {
        Views.button(composer, onClick, modifier, (defaults & 4) != 0 || enabled,
                () -> content.e(app.ui.layout.r0_2.a, composer, 0));
    }
}
