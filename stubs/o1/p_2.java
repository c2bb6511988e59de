/* Stand-in for Compose's Modifier companion (the empty modifier) under its obfuscated name. */
package o1;

public final class p_2 implements s_2 {
    public static final p_2 a = new p_2();

    private p_2() {
    }
}
