/* Stand-in for Compose's PaddingKt under its obfuscated name: padding(values) (d), padding(all)
 * (e), padding(horizontal, vertical) (f), padding(start, top, end, bottom) (g); the int is the
 * defaults mask. */
package androidx.compose.foundation.layout;

import o1.Modifiers;
import o1.s_2;

public final class b {
    private b() {
    }

    public static s_2 d(s_2 modifier, d0.k0_2 values) {
        return values == null ? modifier : Modifiers.padding(modifier, values.start, values.top, values.end, values.bottom);
    }

    public static s_2 e(s_2 modifier, float all) {
        return Modifiers.padding(modifier, all, all, all, all);
    }

    public static s_2 f(s_2 modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0 : horizontal;
        float v = (defaults & 2) != 0 ? 0 : vertical;
        return Modifiers.padding(modifier, h, v, h, v);
    }

    public static s_2 g(s_2 modifier, float start, float top, float end, float bottom, int defaults) {
        return Modifiers.padding(modifier, (defaults & 1) != 0 ? 0 : start, (defaults & 2) != 0 ? 0 : top,
                (defaults & 4) != 0 ? 0 : end, (defaults & 8) != 0 ? 0 : bottom);
    }
}
