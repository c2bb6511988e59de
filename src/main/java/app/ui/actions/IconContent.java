/*
 * Two fixed drawing lambdas told apart by kind: kind 0 draws the Outlined.Info vector icon through
 * j1_2.b, and kind 1 shows the text "Footer preference summary" through g4_2.b. PreferenceTheme
 * wraps the shared infoIcon and footer instances. Both kinds call target.Q() and draw nothing when
 * the low two bits of the flags equal 2 and target.z() returns true. The icon vector is built on
 * the first kind-0 draw and kept in the static a.a_2.j, so later draws reuse the same object.
 */
package app.ui.actions;

import app.constraints.b0_2;
import app.constraints.f_2;
import app.constraints.g_2;
import app.constraints.j0_2;
import app.constraints.m_2;
import app.constraints.r_2;

import java.util.ArrayList;

import kotlin.Unit;

import v1.k0_2;

import y0.g4_2;
import y0.j1_2;

public final class IconContent implements xd.e_2 {

    public final int kind;
    public static final IconContent infoIcon = new IconContent(0);
    public static final IconContent footer = new IconContent(1);

    public IconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        int kind0 = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind0) {
            case 0:
                int flags = ((Number) changedInt).intValue();
                b1.r_2 target = (b1.r_2) composer;
                // flags & 3 keeps the two low bits; e.g. flags 2 with target.z() true takes the
                // Q() branch, while flags 3 always draws.
                if ((flags & 3) == 2 && target.z()) {
                    target.Q();
                } else {
                    // The "Outlined.Info" icon is built once and cached
                    g_2 icon = a.a_2.j;
                    // A null cache is the only case that builds; the builder is dropped once b()
                    // has produced the icon.
                    if (icon == null) {
                        f_2 builder = new f_2(
                                "Outlined.Info",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96);
                        int i = j0_2.a;
                        k0_2 fill = new k0_2(v1.r_2.b);
                        b2.h path = new b2.h(0);
                        path.j(11.0f, 7.0f);
                        path.i(2.0f);
                        b0_2 node = new b0_2(2.0f);
                        // pathNodes is the path's own node list, so nodes added here and nodes
                        // appended by calls on path interleave in statement order; reordering
                        // these lines changes the outline.
                        ArrayList pathNodes = path.a_3;
                        pathNodes.add(node);
                        path.i(-2.0f);
                        path.g();
                        path.j(11.0f, 11.0f);
                        path.i(2.0f);
                        pathNodes.add(new b0_2(6.0f));
                        path.i(-2.0f);
                        path.g();
                        path.j(12.0f, 2.0f);
                        pathNodes.add(new m_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f));
                        path.k(4.48f, 10.0f, 10.0f, 10.0f);
                        path.k(10.0f, -4.48f, 10.0f, -10.0f);
                        pathNodes.add(new r_2(17.52f, 2.0f, 12.0f, 2.0f));
                        path.g();
                        path.j(12.0f, 20.0f);
                        path.h(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        path.k(3.59f, -8.0f, 8.0f, -8.0f);
                        path.k(8.0f, 3.59f, 8.0f, 8.0f);
                        path.k(-3.59f, 8.0f, -8.0f, 8.0f);
                        path.g();
                        f_2.a(builder, pathNodes, fill);
                        icon = builder.b();
                        // Later kind-0 draws read this field and skip the whole build.
                        a.a_2.j = icon;
                    }
                    j1_2.b(icon, null, null, 0L, target, 48, 12);
                }
                return unit;
            default:
                int flags3 = ((Number) changedInt).intValue();
                b1.r_2 target3 = (b1.r_2) composer;
                if ((flags3 & 3) == 2 && target3.z()) {
                    target3.Q();
                } else {
                    g4_2.b("Footer preference summary", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, target3, 6, 131070);
                }
                return unit;
        }
    }
}
