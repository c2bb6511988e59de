/* Stand-in for Compose material3's LocalColorScheme under its obfuscated name (a). */
package y0;

public final class h0_2 {
    public static final b1.b3_2 a = new b1.b3_2(new f0_2());
}
