/* Stand-in for the cached Icons.Filled.Refresh (a) and the preference library's footer (e) under
 * their obfuscated name. */
package q6;

public final class q_2 {
    public static b2.g_2 a;

    private q_2() {
    }

    public static void e(j1.e_2 content, o1.s_2 modifier, Object icon, b1.r_2 composer, int changed, int defaults) {
        content.j(composer, 0);
    }
}
