/* Stand-in for Compose's path node verticalLineTo (PathNode.VerticalTo) under its obfuscated name (not drawn). */
package b2;

public final class c0_2 {
    public c0_2(float y) {
    }
}
