/*
 * Lambda that lays out the body of one preference row. It reads the PreferenceStyle from
 * PreferenceLocalProvider.localValue, derives padding from the style's padding, and opens a layout
 * node using the policy from d0.p_2.a. Inside that node it renders icon through
 * PreferenceSections.renderContent and content through renderSummary. title and summary are only
 * tested for null, to choose the padding. Like the other lambdas, it calls target.Q() instead when
 * flags & 3 equals 2 and target.z() is true.
 */
package app.ui.actions;

import b1.u1_2;
import b1.z_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PreferenceLayoutContent implements xd.e_2 {

    public final xd.e_2 title;
    public final xd.e_2 summary;
    public final j1.e_2 icon;
    public final boolean enabled;
    public final xd.e_2 content;

    public PreferenceLayoutContent(xd.e_2 title, xd.e_2 summary, j1.e_2 icon, boolean enabled, xd.e_2 content) {
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        int flags = ((Number) changedInt).intValue();
        b1.r_2 target = (b1.r_2) composer;
        if ((flags & 3) == 2 && target.z()) {
            target.Q();
        } else {
            Object localByCurrentStyle = target.j(PreferenceLocalProvider.localValue);

            boolean containsTitle = title != null;

            boolean containsSummary = summary != null;

            d0.l0_2 padding = ((PreferenceStyle) localByCurrentStyle).padding;
            // Zero padding on a side when a title or summary is present, otherwise the style's padding
            PaddingValuesImpl paddingValues = x9.b.l(padding, containsTitle ? 0 : Float.NaN, containsSummary ? 0 : Float.NaN, target, 10);
            o1.s_2 composeModifier = o1.p_2.a;
            o1.s_2 contentModifier = androidx.compose.foundation.layout.b.d(composeModifier, paddingValues);

            d0.r_2 layoutPolicy = d0.p_2.a(d0.i_2.c, o1.c_2.D, target, 0);

            int modifierHash = z_2.p(target);
            u1_2 currentLocals = target.l();

            o1.s_2 materializedModifier = o1.a_2.c(target, contentModifier);
            n2.j_2.q.getClass();
            n2.a0_2 setApplier = n2.i_2.b;
            // This is the same sequence as in renderTitle and PreferenceSummaryContent:
            // target.Z(), then target.k or target.j0 depending on target.S, then the z_2.z
            // setters, the child renders and finally target.p(true).
            target.Z();
            if (target.S) {
                target.k(setApplier);
            } else {
                target.j0();
            }

            z_2.z(target, layoutPolicy, n2.i_2.e);
            z_2.z(target, currentLocals, n2.i_2.d);
            n2.h setModifierHash = n2.i_2.f;
            // The hash is written when target.S is true or when the stored target.K() differs from
            // modifierHash, so an unchanged hash is not written again.
            if (target.S || !Intrinsics.areEqual(target.K(), Integer.valueOf(modifierHash))) {
                l7.c_2.C(modifierHash, target, modifierHash, setModifierHash);
            }
            z_2.z(target, materializedModifier, n2.i_2.c);

            PreferenceSections sections = PreferenceSections.INSTANCE;
            j1.e_2 icon = this.icon;
            boolean enabled = this.enabled;

            // Both child renders get the constant flags 384 and this row's enabled state.
            sections.renderContent(384, target, icon, enabled);
            sections.renderSummary(384, target, content, enabled);
            target.p(true);
        }
        return Unit.INSTANCE;
    }
}
