/* Stand-in for Compose material3's LocalTypography under its obfuscated name (a). */
package y0;

public final class n4_2 {
    public static final b1.b3_2 a = new b1.b3_2(new m4_2());
}
