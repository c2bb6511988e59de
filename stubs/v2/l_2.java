/* Stand-in for Compose's semantics modifier under its obfuscated name (a); the stand-in keeps no
 * semantics. */
package v2;

public final class l_2 {
    private l_2() {
    }

    public static o1.s_2 a(o1.s_2 modifier, boolean mergeDescendants, Object properties) {
        return modifier;
    }
}
