/* Stand-in for kotlin.text.StringsKt (merged helpers) under its obfuscated name; hands on to it: u0 is split,
 * l0 isBlank, j0 indexOf, d0 contains, s0 removeSuffix. */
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

    /** isBlank */
    public static boolean l0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf(string, startIndex); the int is the defaults mask */
    public static int j0(CharSequence text, String string, int startIndex, int defaults) {
        return StringsKt.indexOf(text, string, startIndex, false);
    }

    /** contains(other) */
    public static boolean d0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** removeSuffix */
    public static String s0(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
