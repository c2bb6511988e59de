/* Stand-in for Compose material3's ColorScheme under its obfuscated name: primary (a),
 * primaryContainer (c), surfaceContainerHigh (n), error (w), background (F),
 * surfaceVariant (H), as packed colors. */
package y0;

public final class f0_2 {
    public final long a = v1.r_2.of(0xFF6750A4);
    public final long c = v1.r_2.of(0xFFEADDFF);
    public final long n = v1.r_2.of(0xFFECE6F0);
    public final long w = v1.r_2.of(0xFFB3261E);
    public final long F = v1.r_2.of(0xFFFEF7FF);
    public final long H = v1.r_2.of(0xFFE7E0EC);
}
