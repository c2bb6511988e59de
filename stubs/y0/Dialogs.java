/* Part of the Compose stand-in: a dialog window for the composables outside material3's package. */
package y0;

public final class Dialogs {
    private Dialogs() {
    }

    public static void show(b1.r_2 composer, kotlin.jvm.functions.Function0 onDismissRequest, Runnable content) {
        Views.dialog(composer, onDismissRequest, content);
    }
}
