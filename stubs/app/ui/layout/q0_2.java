/* Stand-in for Compose's RowMeasurePolicy under the obfuscated name the code gives it
 * (app.ui.layout.q0_2): children side by side. */
package app.ui.layout;

import android.widget.LinearLayout;

public final class q0_2 implements d0.Policy {
    public final d0.c_2 arrangement;
    public final o1.i_2 alignment;

    public q0_2(d0.c_2 arrangement, o1.i_2 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public void apply(LinearLayout node) {
        node.setOrientation(LinearLayout.HORIZONTAL);
        node.setGravity(alignment == null ? 0 : alignment.gravity);
    }
}
