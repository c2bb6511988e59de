/*
 * Measures a single child with the minimum along the orientation axis dropped, then sizes itself
 * from the child within the incoming constraints. Placement goes to a PlacementBlock, which
 * positions the child with the alignment function. The four intrinsic-size methods all delegate to
 * l7.c_2 with this policy.
 */
package app.ui.layout;

public final class OrientedLayoutPolicy extends o1.r_2 implements n2.x_2 {
    public Orientation orientation;
    public xd.e_2 alignment;

    @Override
    public final int a(n2.p0_2 scope, l2.l0_2 measurable, int size) {
        return l7.c_2.d(this, scope, measurable, size);
    }

    @Override
    public final int b(n2.p0_2 scope, l2.l0_2 measurable, int size) {
        return l7.c_2.e(this, scope, measurable, size);
    }

    @Override
    public final l2.n0_2 d(l2.o0_2 scope, l2.l0_2 measurable, long constraints) {
        int width;
        int height;
        // only the axis across the orientation keeps its minimum
        int minWidth = this.orientation == Orientation.Vertical ? l3.a_2.j(constraints) : 0;
        int minHeight = this.orientation == Orientation.Horizontal ? l3.a_2.i(constraints) : 0;
        // Both maximums pass through unchanged, so only the minimums differ by orientation.
        l2.v0 placeable = measurable.f(l3.b.a(minWidth, l3.a_2.h(constraints), minHeight, l3.a_2.g(constraints)));
        // Own size is derived from the child's r and s together with the constraint bounds. Any
        // difference from the child's size becomes the leftover space that PlacementBlock hands to
        // the alignment.
        width = x9.b.j(placeable.r, l3.a_2.j(constraints), l3.a_2.h(constraints));
        height = x9.b.j(placeable.s, l3.a_2.i(constraints), l3.a_2.g(constraints));
        return scope.V(width, height, ld.s_2.r, new PlacementBlock(this, width, placeable, height, scope));
    }

    @Override
    public final int f(n2.p0_2 scope, l2.l0_2 measurable, int size) {
        return l7.c_2.b(this, scope, measurable, size);
    }

    @Override
    public final int g(n2.p0_2 scope, l2.l0_2 measurable, int size) {
        return l7.c_2.c(this, scope, measurable, size);
    }
}
