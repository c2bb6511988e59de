/* Stand-in for Compose's AndroidView under its obfuscated name (a): the view the factory makes is
 * remembered and placed again on each pass; update runs on it every pass. */
package androidx.compose.ui.viewinterop;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static void a(Function1 factory, o1.s_2 modifier, Function1 update, b1.r_2 composer, int changed) {
        Object remembered = composer.K();
        View view;
        if (remembered instanceof View) {
            view = (View) remembered;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = (View) factory.invoke(composer.context);
            composer.g0(view);
        }
        composer.addView(view);
        o1.Modifiers.apply(view, modifier);
        if (update != null) {
            update.invoke(view);
        }
    }
}
