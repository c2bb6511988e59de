/* Stand-in for Compose's RowScope under the obfuscated name the code gives it
 * (app.ui.layout.r0_2). */
package app.ui.layout;

public final class r0_2 {
    public static final r0_2 a = new r0_2();
}
