/* Stand-in for Compose's TextStyle under its obfuscated name: its font size in sp. */
package y2;

public final class m0_2 {
    public final float size;

    public m0_2(float size) {
        this.size = size;
    }
}
