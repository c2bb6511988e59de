/* Stand-in for the exposed-dropdown anchor's semantics under its obfuscated name (unused by the
 * stand-in). */
package h2;

public final class d0_2 {
    public d0_2(Object a, Object b, Object c, Object d, Object e, Object f) {
    }
}
