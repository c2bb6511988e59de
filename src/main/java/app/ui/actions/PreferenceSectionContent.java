/*
 * Lambda that renders content as a title through PreferenceSections.renderTitle, with flags 384
 * and the captured enabled state. When flags & 3 equals 2 and target.z() is true, it calls
 * target.Q() instead.
 */
package app.ui.actions;

import kotlin.Unit;

public final class PreferenceSectionContent implements xd.e_2 {

    public final xd.e_2 content;
    public final boolean enabled;

    public PreferenceSectionContent(xd.e_2 content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        b1.r_2 target = (b1.r_2) composer;
        int flags = ((Number) changedInt).intValue();
        if ((flags & 3) == 2 && target.z()) {
            target.Q();
        } else {
            boolean enabled = this.enabled;
            PreferenceSections.INSTANCE.renderTitle(384, target, content, enabled);
        }
        return Unit.INSTANCE;
    }
}
