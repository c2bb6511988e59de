/* Stand-in for Compose material3's Scaffold under its obfuscated name: top bar, content (with no
 * padding), then the snackbar host, in one column. */
package y0;

public final class s2_2 {
    private s2_2() {
    }

    public static void a(o1.s_2 modifier, j1.e_2 topBar, j1.e_2 bottomBar, j1.e_2 snackbarHost, j1.e_2 fab,
            int fabPosition, long containerColor, long contentColor, Object insets, j1.e_2 content,
            b1.r_2 composer, int changed, int defaults) {
        if (topBar != null) {
            topBar.j(composer, 0);
        }
        content.e(new d0.k0_2(0, 0, 0, 0), composer, 0);
        if (bottomBar != null) {
            bottomBar.j(composer, 0);
        }
        if (snackbarHost != null) {
            snackbarHost.j(composer, 0);
        }
    }
}
