/* Stand-in for a Compose modifier helper under its obfuscated name (N: the modifier a row's
 * buttons share); the stand-in adds nothing to the empty modifier. */
package a4;

public final class l_2 {
    private l_2() {
    }

    public static o1.s_2 N() {
        return o1.p_2.a;
    }
}
