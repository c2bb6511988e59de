/*
 * Callback that PreferenceSections stores to repeat a render call. Invoking j calls back into
 * owner with the captured content and enabled flag: kind 0 calls renderTitle, kind 1 calls
 * renderSummary and any other kind calls renderContent.
 */
package app.ui.actions;

import b1.z_2;

import kotlin.Unit;

public final class ActionLambda implements xd.e_2 {

    public final int kind;
    public final PreferenceSections owner;
    public final xd.e_2 content;
    public final boolean enabled;

    public ActionLambda(PreferenceSections owner, xd.e_2 content, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        switch (kind) {
            case 0:
                ((Integer) changedInt).intValue();
                // 1 | 384 is 385, and it goes through z_2.C as the flags for the repeated call.
                owner.renderTitle(z_2.C(1 | 384), (b1.r_2) composer, (xd.e_2) content, enabled);
                break;
            case 1:
                ((Integer) changedInt).intValue();
                owner.renderSummary(z_2.C(1 | 384), (b1.r_2) composer, (xd.e_2) content, enabled);
                break;
            default:
                ((Integer) changedInt).intValue();
                // Other kinds cast content to j1.e_2, so they must be built with one, or this
                // throws ClassCastException.
                owner.renderContent(z_2.C(1 | 384), (b1.r_2) composer, (j1.e_2) content, enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
