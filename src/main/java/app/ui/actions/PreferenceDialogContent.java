/*
 * Deferred call to y6.f_2.b that captures content, modifier, enabled, leading and trailing
 * content, a click callback and two flag ints. Invoking j with a composer forwards all of them.
 * flags gets bit 0 set and goes through z_2.C, e.g. 8 becomes 9, while flags2 is passed as stored.
 * changedInt must be an Integer, or the cast throws.
 */
package app.ui.actions;

import b1.z_2;

import kotlin.Unit;

public final class PreferenceDialogContent implements xd.e_2 {

    public final j1.e_2 content;
    public final o1.s_2 modifier;
    public final boolean enabled;
    public final xd.e_2 leadingContent;
    public final xd.e_2 trailingContent;
    public final xd.a_2 onClick;
    public final int flags;
    public final int flags2;

    public PreferenceDialogContent(j1.e_2 content, o1.s_2 modifier, boolean enabled, xd.e_2 leadingContent, xd.e_2 trailingContent, xd.a_2 onClick, int flags, int flags2) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        ((Integer) changedInt).intValue();
        y6.f_2.b(content, modifier, enabled, leadingContent, trailingContent, onClick, (b1.r_2) composer, z_2.C(flags | 1), flags2);
        return Unit.INSTANCE;
    }
}
