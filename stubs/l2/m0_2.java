/* Stand-in for Compose's MeasurePolicy under its obfuscated name (a box's: children stacked, each
 * placed by the alignment's gravity). */
package l2;

import android.widget.LinearLayout;

public class m0_2 implements d0.Policy {
    public final o1.h alignment;

    public m0_2(o1.h alignment) {
        this.alignment = alignment;
    }

    @Override
    public void apply(LinearLayout node) {
        node.setOrientation(LinearLayout.VERTICAL);
        if (alignment != null) {
            node.setGravity(alignment.gravity);
        }
    }
}
