/* Stand-in for Compose foundation helpers under their obfuscated name: background (a), clickable
 * (c), focusable-style flags (d, no effect here), rememberScrollState (f), verticalScroll (g; the
 * stand-in does not scroll). */
package androidx.compose.foundation;

import o1.Modifiers;
import o1.s_2;

public final class a_2 {
    private a_2() {
    }

    public static s_2 a(s_2 modifier, long color, Object shape) {
        return Modifiers.background(modifier, color);
    }

    public static s_2 c(s_2 modifier, Object interactionSource, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return Modifiers.clickable(modifier, onClick);
    }

    public static s_2 d(s_2 modifier, boolean enabled, Object interactionSource) {
        return modifier;
    }

    public static y.d1_2 f(b1.r_2 composer) {
        Object remembered = composer.K();
        if (remembered instanceof y.d1_2) {
            return (y.d1_2) remembered;
        }
        y.d1_2 state = new y.d1_2();
        composer.g0(state);
        return state;
    }

    public static s_2 g(s_2 modifier, y.d1_2 state) {
        return modifier;
    }
}
