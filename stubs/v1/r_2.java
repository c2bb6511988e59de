/* Stand-in for Compose's Color under its obfuscated name: colors are packed longs (sRGB ARGB in
 * the high 32 bits); b is Black, c is Unspecified (0 here: the stand-in leaves such colors
 * alone). */
package v1;

public final class r_2 {
    public static final long b = of(0xFF000000);
    public static final long c = 0L;

    private r_2() {
    }

    public static long of(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
