/* Stand-in for Compose's FillElement (fillMaxSize / fillMaxWidth): the view fills its parent's
 * width (the stand-in has no layout engine for heights). */
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

public final class FillElement implements o1.Modifiers.Element {
    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p != null) {
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
