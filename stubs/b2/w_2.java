/* Stand-in for Compose's path node relativeLineTo (PathNode.RelativeLineTo) under its obfuscated name (not drawn). */
package b2;

public final class w_2 {
    public w_2(float dx, float dy) {
    }
}
