/* Stand-in for Compose material3's TopAppBarDefaults under its obfuscated name: the bar height
 * (a) and centerAlignedTopAppBarColors (a(...)). */
package y0;

public final class l4_2 {
    public static final float a = 64;

    private l4_2() {
    }

    public static k4_2 a(long container, long title, b1.r_2 composer) {
        return new k4_2(container, title);
    }
}
