/* Stand-in for Compose's PathBuilder under its obfuscated name: the path commands are kept as
 * nodes (a_3), which the stand-in never draws. */
package b2;

import java.util.ArrayList;

public final class h {
    public final ArrayList<Object> a_3 = new ArrayList<>();

    public h(int defaults) {
    }

    /** moveTo */
    public void j(float x, float y) {
        a_3.add(new float[] {x, y});
    }

    /** curveToRelative */
    public void h(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        a_3.add(new float[] {dx1, dy1, dx2, dy2, dx3, dy3});
    }

    /** reflectiveCurveToRelative */
    public void k(float dx1, float dy1, float dx2, float dy2) {
        a_3.add(new float[] {dx1, dy1, dx2, dy2});
    }

    /** horizontalLineToRelative */
    public void i(float dx) {
        a_3.add(new float[] {dx});
    }

    /** close */
    public void g() {
    }
}
