/* Stand-in for Compose material3's ExposedDropdownMenuDefaults under its obfuscated name: a is
 * the object, and its a is TrailingIcon (an arrow that shows whether the menu is open). */
package y0;

public final class v0 {
    public static final v0 a = new v0();

    public void a(boolean expanded, o1.s_2 modifier, b1.r_2 composer, int changed) {
        Views.text(composer, expanded ? "\u25B2" : "\u25BC");
    }
}
