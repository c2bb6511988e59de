/* Stand-in for Compose's SizeKt under its obfuscated name: fillMaxSize (b), fillMaxWidth(fraction)
 * (b), height (c), size (h). */
package androidx.compose.foundation.layout;

import o1.Modifiers;
import o1.s_2;

public final class c_2 {
    public static final FillElement b = new FillElement();

    private c_2() {
    }

    public static s_2 b(s_2 modifier, float fraction) {
        return Modifiers.fillWidth(modifier);
    }

    public static s_2 c(s_2 modifier, float height) {
        return Modifiers.height(modifier, height);
    }

    public static s_2 h(s_2 modifier, float size) {
        return Modifiers.size(modifier, size);
    }
}
