/* Stand-in for kotlin.text.StringsKt (merged helpers) under its obfuscated name: S is
 * contains(other). */
package ge;

import kotlin.text.StringsKt;

public final class s_2 {
    private s_2() {
    }

    public static boolean S(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
