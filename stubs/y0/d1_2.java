/* Stand-in for Compose material3's ExposedDropdownMenuBox under its obfuscated name. */
package y0;

/**
 * Unlike Compose, this ignores the modifier instead of applying it to the box.
 */
public final class d1_2 {
    private d1_2() {
    }

    public static void a(boolean expanded, kotlin.jvm.functions.Function1 onExpandedChange, o1.s_2 modifier, j1.e_2 content,
            b1.r_2 composer, int changed) {
        b1_2 scope = new b1_2(expanded, onExpandedChange);
        Object outer = composer.passValues.put(b1_2.KEY, scope);
        try {
            content.e(scope, composer, 0);
        } finally {
            composer.passValues.put(b1_2.KEY, outer);
        }
    }
}
