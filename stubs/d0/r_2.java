/* Stand-in for Compose's ColumnMeasurePolicy under its obfuscated name. */
package d0;

import android.widget.LinearLayout;

/**
 * Sets the node vertical, with alignment and arrangement gravity.
 */
public final class r_2 implements Policy {
    public final c_2 arrangement;
    public final o1.h alignment;

    public r_2(c_2 arrangement, o1.h alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public void apply(LinearLayout node) {
        node.setOrientation(LinearLayout.VERTICAL);
        node.setGravity((alignment == null ? 0 : alignment.gravity) | arrangement.gravity);
    }
}
