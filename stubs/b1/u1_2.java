/* Stand-in for Compose's PersistentCompositionLocalMap under its obfuscated name (a node's
 * locals; the stand-in's nodes keep none). */
package b1;

public final class u1_2 {
    public static final u1_2 a = new u1_2();
}
