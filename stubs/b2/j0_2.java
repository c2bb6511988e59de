/* Stand-in for Compose's PathFillType holder under its obfuscated name: a is NonZero. */
package b2;

public final class j0_2 {
    public static final int a = 0;
}
