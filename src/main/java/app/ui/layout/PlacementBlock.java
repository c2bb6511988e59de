/*
 * Places the measured child inside the size its policy chose. The child's position comes from the
 * policy's current alignment, given the leftover space and the layout direction.
 */
package app.ui.layout;

import kotlin.Unit;

public final class PlacementBlock implements xd.c_2 {
    public final OrientedLayoutPolicy policy;
    public final int outerWidth;
    public final l2.v0 placeable;
    public final int outerHeight;
    public final l2.o0_2 scope;

    public PlacementBlock(OrientedLayoutPolicy policy, int outerWidth, l2.v0 placeable, int outerHeight, l2.o0_2 scope) {
        this.policy = policy;
        this.outerWidth = outerWidth;
        this.placeable = placeable;
        this.outerHeight = outerHeight;
        this.scope = scope;
    }

    @Override
    public final Object k(Object receiver) {
        l2.u0 placementScope = (l2.u0) receiver;
        xd.e_2 alignment = this.policy.alignment;
        l2.v0 placeable = this.placeable;
        // remaining width and height packed into one long
        long space = (long) (this.outerWidth - placeable.r) << 32 | (this.outerHeight - placeable.s) & 0xffffffffL;
        l2.u0.h(placementScope, this.placeable, ((l3.j_2) alignment.j(new l3.l_2(space), this.scope.getLayoutDirection())).a);
        return Unit.INSTANCE;
    }
}
