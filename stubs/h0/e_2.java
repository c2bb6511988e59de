/* Stand-in for Compose's RoundedCornerShapeKt under its obfuscated name: a is
 * RoundedCornerShape(dp). */
package h0;

public final class e_2 {
    private e_2() {
    }

    public static d_2 a(float radius) {
        return new d_2();
    }
}
