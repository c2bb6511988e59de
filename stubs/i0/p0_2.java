/* Stand-in for Compose foundation's KeyboardActionScope under its obfuscated name. */
package i0;

public final class p0_2 {
    public static final p0_2 a = new p0_2();
}
