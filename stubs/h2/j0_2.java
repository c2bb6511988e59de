/* Stand-in for Compose's PointerInputEventHandler wrapper under its obfuscated name (unused by the
 * stand-in). */
package h2;

public final class j0_2 {
    public j0_2(Object handler) {
    }
}
