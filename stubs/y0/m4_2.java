/* Stand-in for Compose material3's Typography under its obfuscated name: titleMedium (f),
 * bodySmall (o). */
package y0;

public final class m4_2 {
    public final y2.m0_2 f = new y2.m0_2(16);
    public final y2.m0_2 o = new y2.m0_2(12);
}
