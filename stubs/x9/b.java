/* Stand-in for Compose's PainterResources under its obfuscated name: v is painterResource. */
package x9;

public final class b {
    private b() {
    }

    public static a2.b v(int id, b1.r_2 composer, int changed) {
        return new a2.b(id);
    }
}
