/* Stand-in for the data-class hashCode helper under its obfuscated name; one function with util.HashHelpers.mixHash. */
package l7;

import util.HashHelpers;

public final class c_2 {
    private c_2() {
    }

    public static int r(int result, int factor, Object value) {
        return HashHelpers.mixHash(result, factor, value);
    }
}
