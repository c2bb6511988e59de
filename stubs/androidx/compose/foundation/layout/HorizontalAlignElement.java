/* Stand-in for Compose's HorizontalAlignElement (ColumnScope.align): the view's gravity in its
 * column. */
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class HorizontalAlignElement implements o1.Modifiers.Element {
    private final o1.h alignment;

    public HorizontalAlignElement(o1.h alignment) {
        this.alignment = alignment;
    }

    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) p).gravity = alignment.gravity;
        }
    }
}
