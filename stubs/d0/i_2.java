/* Stand-in for Compose's Arrangement under its obfuscated name: Start (a), Top (c), Center (e). */
package d0;

import android.view.Gravity;

public final class i_2 {
    public static final c_2 a = new c_2(Gravity.START);
    public static final c_2 c = new c_2(Gravity.TOP);
    public static final e_2 e = new e_2(Gravity.CENTER_VERTICAL);
}
