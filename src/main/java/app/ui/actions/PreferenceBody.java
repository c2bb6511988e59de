/*
 * Deferred call to q6.q_2.e: it captures content, modifier, title and two ints, and when invoked
 * with a composer it forwards them, with index given bit 0 and passed through z_2.C; e.g. index 6
 * becomes 7.
 */
package app.ui.actions;

import b1.z_2;

import kotlin.Unit;

public final class PreferenceBody implements xd.e_2 {

    public final j1.e_2 content;
    public final o1.s_2 modifier;
    public final xd.e_2 title;
    public final int index;
    public final int flags;

    public PreferenceBody(j1.e_2 content, o1.s_2 modifier, xd.e_2 title, int index, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        ((Integer) changedInt).intValue();
        b1.r_2 target = (b1.r_2) composer;
        q6.q_2.e(content, modifier, title, target, z_2.C(index | 1), flags);
        return Unit.INSTANCE;
    }
}
