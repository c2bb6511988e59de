/* Stand-in for Compose's Alignment.Companion under its obfuscated name: TopStart (r, v), Start (D),
 * CenterHorizontally (E), End (F), CenterVertically (A). */
package o1;

import android.view.Gravity;

public final class c_2 {
    public static final h r = new h(Gravity.TOP | Gravity.START);
    public static final h v = new h(Gravity.TOP | Gravity.START);
    public static final i_2 A = new i_2(Gravity.CENTER_VERTICAL);
    public static final h D = new h(Gravity.START);
    public static final h E = new h(Gravity.CENTER_HORIZONTAL);
    public static final h F = new h(Gravity.END);
}
