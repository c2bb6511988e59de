/* Stand-in for Compose's Arrangement.spacedBy under its obfuscated name (the stand-in keeps the
 * gravity only). */
package d0;

public final class g_2 extends e_2 {
    public final float spacing;

    public g_2(float spacing, b alignment) {
        super(0);
        this.spacing = spacing;
    }
}
