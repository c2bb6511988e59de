/*
 * Deferred call to p6.c0_2.d that holds every argument it needs: content, modifier, enabled,
 * leading and trailing content, click action and flags. Invoking j with a composer forwards them
 * all unchanged except flags, which gets bit 0 set and goes through z_2.C; e.g. flags 4 becomes 5.
 * changedInt must be an Integer, or the cast throws.
 */
package app.ui.actions;

import b1.z_2;

import kotlin.Unit;

import p6.c0_2;

public final class PreferenceContent implements xd.e_2 {

    public final j1.e_2 content;
    public final o1.s_2 modifier;
    public final boolean enabled;
    public final xd.e_2 leadingContent;
    public final xd.e_2 trailingContent;
    public final xd.a_2 onClickAction;
    public final int flags;

    public PreferenceContent(j1.e_2 content, o1.s_2 modifier, boolean enabled, xd.e_2 leadingContent, xd.e_2 trailingContent, xd.a_2 onClickAction, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onClickAction = onClickAction;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        b1.r_2 composer2 = (b1.r_2) composer;
        ((Integer) changedInt).intValue();
        c0_2.d(content, modifier, enabled, leadingContent, trailingContent, onClickAction, composer2, z_2.C(flags | 1));
        return Unit.INSTANCE;
    }
}
