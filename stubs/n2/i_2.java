/* Stand-in for Compose's ComposeUiNode.Companion under its obfuscated name: the node factory (b)
 * and the setters for modifier (c), locals (d), measure policy (e) and key hash (f). */
package n2;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class i_2 {
    public static final a0_2 b = new a0_2();
    /** SetModifier */
    public static final h c = (composer, value) -> o1.Modifiers.apply(composer.parent(), (o1.s_2) value);
    /** SetResolvedCompositionLocals */
    public static final h d = (composer, value) -> { };
    /** SetMeasurePolicy: a row lays out its children side by side */
    public static final h e = (composer, value) -> {
        ViewGroup node = composer.parent();
        if (node instanceof LinearLayout && value instanceof d0.Policy) {
            ((d0.Policy) value).apply((LinearLayout) node);
        }
    };
    /** SetCompositeKeyHash */
    public static final h f = (composer, value) -> { };
}
