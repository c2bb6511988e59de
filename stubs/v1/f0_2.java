/* Stand-in for Compose's RectangleShape holder under its obfuscated name (a). */
package v1;

public final class f0_2 {
    public static final e0_2 a = new e0_2() {
    };
}
