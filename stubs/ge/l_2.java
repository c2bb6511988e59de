/* Stand-in for kotlin.text.StringsKt (merged helpers) under its obfuscated name; hands on to it. */
package ge;

import java.util.List;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    /** split(delimiters) */
    public static List<String> u0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
