/* Stand-in for Compose material3's Shapes under its obfuscated name: medium (c). */
package y0;

public final class v2_2 {
    public final h0.d_2 c = new h0.d_2();
}
