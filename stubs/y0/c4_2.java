/* Stand-in for Compose material3's TextField under its obfuscated name. Read-only inside an
 * ExposedDropdownMenuBox it is the menu's anchor: a click opens or closes the menu. */
package y0;

import android.widget.EditText;

public final class c4_2 {
    private c4_2() {
    }

    public static void a(String value, kotlin.jvm.functions.Function1 onValueChange, o1.s_2 modifier, boolean enabled, boolean readOnly,
            Object textStyle, j1.e_2 trailingIcon, Object label, Object placeholder, Object leadingIcon, int maxLines,
            int minLines, Object interactionSource, Object colors, b1.r_2 composer, int changed) {
        EditText edit = e2_2.field(composer, value, onValueChange, modifier, readOnly, null, trailingIcon, false,
                null, null, null);
        b1_2 box = (b1_2) composer.passValues.get(b1_2.KEY);
        if (readOnly && box != null) {
            edit.setOnClickListener(v -> box.toggle());
        }
    }
}
