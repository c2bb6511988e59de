/* Stand-in for Compose's path node lineTo (PathNode.LineTo) under its obfuscated name (not drawn). */
package b2;

public final class o_2 {
    public o_2(float x, float y) {
    }
}
