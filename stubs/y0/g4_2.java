/* Stand-in for Compose material3's TextKt under its obfuscated name: b is Text(text, modifier,
 * color, fontSize, ...). */
package y0;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Only color and font size apply here, whereas Compose also honors weight, spacing, alignment,
 * wrapping and maxLines.
 */
public final class g4_2 {
    private g4_2() {
    }

    public static void b(String text, o1.s_2 modifier, long color, long fontSize, long fontWeight, long letterSpacing,
            int textAlign, boolean softWrap, int overflow, int maxLines, y2.m0_2 style, b1.r_2 composer,
            int changed, int defaults) {
        TextView view = Views.text(composer, text);
        if (color != 0) {
            view.setTextColor(o1.Modifiers.argb(color));
        }
        if (fontSize != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, g8.g_2.value(fontSize));
        } else if (style != null && style.size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.size);
        }
        o1.Modifiers.apply(view, modifier);
    }
}
