/* Stand-in for the data-class hashCode helper under its obfuscated name; one function with util.HashHelpers.mixHash.
 * C is Compose's set-composite-key-hash, which the Compose stand-in's nodes do not keep. */
package l7;

import util.HashHelpers;

public final class c_2 {
    private c_2() {
    }

    public static int r(int result, int factor, Object value) {
        return HashHelpers.mixHash(result, factor, value);
    }

    public static void C(int hash, b1.r_2 composer, int key, n2.h setter) {
    }
}
