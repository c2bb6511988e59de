/* Part of the Compose stand-in (MeasurePolicy): what a row, column or box policy sets on the plain
 * view group of its node. */
package d0;

import android.widget.LinearLayout;

public interface Policy {
    void apply(LinearLayout node);
}
