/* Stand-in for Compose's VisualTransformation.None under its obfuscated name (r). */
package d3;

public final class g0_2 implements h0_2 {
    public static final g0_2 r = new g0_2();
}
