/* Stand-in for Compose material3's DropdownMenuItem under its obfuscated name. */
package y0;

public final class o_2 {
    private o_2() {
    }

    public static void a(j1.e_2 text, kotlin.jvm.functions.Function0 onClick, o1.s_2 modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, b1.r_2 composer, int changed) {
        Views.button(composer, onClick, modifier, true, () -> text.j(composer, 0));
    }
}
