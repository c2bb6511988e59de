/* Stand-in for Compose's spacedBy alignment lambda under its obfuscated name (unused by the
 * stand-in). */
package d0;

public final class b {
    public b(int kind) {
    }
}
