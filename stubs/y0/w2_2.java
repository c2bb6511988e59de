/* Stand-in for Compose material3's LocalShapes under its obfuscated name (a). */
package y0;

public final class w2_2 {
    public static final b1.b3_2 a = new b1.b3_2(new v2_2());
}
