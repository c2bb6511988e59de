/* Stand-in for Compose's ImageVector under its obfuscated name (named; the stand-in draws
 * none). */
package b2;

public final class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }
}
