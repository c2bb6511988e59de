/*
 * Renders the three text slots of a preference row using the PreferenceStyle read from
 * PreferenceLocalProvider.localValue. renderTitle places title in a padded layout node spaced by
 * the style's gap and tints it with titleColor. renderSummary tints its content with
 * categoryColor, and renderContent tints with summaryColor. Each method opens a group keyed by its
 * own constant through composer.X, builds a changed mask, may skip, and finally registers an
 * ActionLambda of the matching kind on the a2_2 returned by target.r(), so the call can be
 * repeated with the same arguments. A disabled slot has its color passed with 0.38 through
 * v1.r_2.b.
 */
package app.ui.actions;

import b1.a2_2;
import b1.e0_2;
import b1.u1_2;
import b1.z_2;

import l2.m0_2;

import y0.o0_2;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSections {
    public static final PreferenceSections INSTANCE = new PreferenceSections();

    public final void renderContent(int flags, b1.r_2 composer, j1.e_2 content, boolean enabled) {
        composer.X(-1829137095);
        // Bits 4/2 record composer.h(content) and bits 32/16 record composer.g(enabled); e.g.
        // flags 384 with both false gives 402, and 402 & 19 is 18, the only value that allows the
        // skip below, while h true gives 404 & 19 = 16.
        int changed = flags | (composer.h(content) ? 4 : 2) | (composer.g(enabled) ? 32 : 16);
        b1.r_2 target = composer;
        if ((changed & 19) == 18 && target.z()) {
            target.Q();
        } else {
            Object localByCurrentStyle = target.j(PreferenceLocalProvider.localValue);
            e0_2 currentContentColor = o0_2.a;
            // renderContent uses summaryColor while renderSummary uses categoryColor, so the field
            // names do not line up with the method names.
            long summaryColor = ((PreferenceStyle) localByCurrentStyle).summaryColor;
            if (!enabled) {
                summaryColor = v1.r_2.b(summaryColor, 0.38f);
            }
            j1.e_2 currentContent = j1.j_2.d(-2102396807, new Argument(((PreferenceStyle) localByCurrentStyle), 1, content), target);
            // 56 & 112 | 8 is the constant 56 here, whereas renderTitle derives this argument from
            // its changed mask.
            z_2.a(currentContentColor.a(new v1.r_2(summaryColor)), currentContent, target, 56 & 112 | 8);
        }
        a2_2 endRestartGroup = target.r();
        if (endRestartGroup != null) {
            // Kind 2 makes ActionLambda call renderContent again; it is registered whether the
            // body was skipped or drawn.
            endRestartGroup.d = new ActionLambda(this, content, enabled, flags, 2);
        }
    }

    public final void renderSummary(int flags, b1.r_2 composer, xd.e_2 summary, boolean enabled) {
        composer.X(-2116200405);
        int changed = flags | (composer.h(summary) ? 4 : 2) | (composer.g(enabled) ? 32 : 16);
        b1.r_2 target = composer;
        if ((changed & 19) == 18 && target.z()) {
            target.Q();
        } else if (summary != null) {
            Object localByCurrentStyle = target.j(PreferenceLocalProvider.localValue);
            e0_2 currentContentColor = o0_2.a;
            long categoryColor = ((PreferenceStyle) localByCurrentStyle).categoryColor;
            if (!enabled) {
                categoryColor = v1.r_2.b(categoryColor, 0.38f);
            }
            j1.e_2 currentContent = j1.j_2.d(-1008592464, new Argument(((PreferenceStyle) localByCurrentStyle), 0, summary), target);
            z_2.a(currentContentColor.a(new v1.r_2(categoryColor)), currentContent, target, 56 & 112 | 8);
        }
        a2_2 endRestartGroup = target.r();
        if (endRestartGroup != null) {
            // Kind 1 makes ActionLambda repeat renderSummary with the same summary and enabled.
            endRestartGroup.d = new ActionLambda(this, summary, enabled, flags, 1);
        }
    }

    public final void renderTitle(int flags, b1.r_2 composer, xd.e_2 title, boolean enabled) {
        composer.X(1329597468);
        int flags2 = flags | (composer.h(title) ? 4 : 2) | (composer.g(enabled) ? 32 : 16);
        b1.r_2 target = composer;
        if ((flags2 & 19) == 18 && target.z()) {
            target.Q();
        } else if (title != null) {
            Object localByCurrentStyle = target.j(PreferenceLocalProvider.localValue);
            o1.s_2 layoutModifier = androidx.compose.foundation.layout.c_2.l(2, ((PreferenceStyle) localByCurrentStyle).gap);
            PaddingValuesImpl padding = x9.b.l(((PreferenceStyle) localByCurrentStyle).padding, 0.0f, 0, target, 11);
            o1.s_2 contentModifier = androidx.compose.foundation.layout.b.d(layoutModifier, padding);
            m0_2 modifierMeasurePolicy = d0.l_2.d(o1.c_2.u, false);
            int modifierHash = z_2.p(target);
            u1_2 currentLocals = target.l();
            o1.s_2 materializedModifier = o1.a_2.c(target, contentModifier);
            n2.j_2.q.getClass();
            n2.a0_2 setApplier = n2.i_2.b;
            target.Z();
            if (target.S) {
                target.k(setApplier);
            } else {
                target.j0();
            }
            z_2.z(target, modifierMeasurePolicy, n2.i_2.e);
            z_2.z(target, currentLocals, n2.i_2.d);
            n2.h setModifierHash = n2.i_2.f;
            if (target.S || !Intrinsics.areEqual(target.K(), Integer.valueOf(modifierHash))) {
                l7.c_2.C(modifierHash, target, modifierHash, setModifierHash);
            }

            z_2.z(target, materializedModifier, n2.i_2.c);
            e0_2 currentContentColor = o0_2.a;
            long titleColor = ((PreferenceStyle) localByCurrentStyle).titleColor;
            if (!enabled) {
                titleColor = v1.r_2.b(titleColor, 0.38f);
            }
            // flags2 << 3 & 112 moves mask bits 1 to 3 into bits 4 to 6; e.g. flags2 404 gives
            // 3232 & 112 = 32, and adding 8 makes 40.
            z_2.a(currentContentColor.a(new v1.r_2(titleColor)), title, target, flags2 << 3 & 112 | 8);
            target.p(true);
        }
        a2_2 endRestartGroup = target.r();
        if (endRestartGroup != null) {
            // Kind 0 makes ActionLambda call renderTitle again with the same title and enabled.
            endRestartGroup.d = new ActionLambda(this, title, enabled, flags, 0);
        }
    }
}
