/* Stand-in for Compose's ComposedModifier helpers under their obfuscated name: c is
 * materializeModifier. */
package o1;

public final class a_2 {
    private a_2() {
    }

    public static s_2 c(b1.r_2 composer, s_2 modifier) {
        return modifier;
    }
}
