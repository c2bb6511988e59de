/* Stand-in for Compose's path node curveTo (PathNode.CurveTo) under its obfuscated name (not drawn). */
package b2;

public final class m_2 {
    public m_2(float x1, float y1, float x2, float y2, float x3, float y3) {
    }
}
