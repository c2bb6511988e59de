/* Stand-in for Compose's ImageVector.Builder under its obfuscated name: a (addPath) and b (build).
 * The stand-in draws no vectors, so it keeps the name only. */
package b2;

import java.util.List;

public final class f_2 {
    private final String name;

    public f_2(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void a(f_2 builder, List<?> nodes, Object fill) {
    }

    public g_2 b() {
        return new g_2(name);
    }
}
