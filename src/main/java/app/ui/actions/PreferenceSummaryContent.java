/*
 * Two lambdas chosen by kind. Kind 0 reads PreferenceStyle, opens a layout node padded through b.g
 * with the style's endSize and measured by the policy from d0.l_2.d, and shows body inside that
 * node tinted with titleColor. Any other kind invokes body directly with changed value 0, or draws
 * nothing when body is null. Both kinds call target.Q() instead when flags & 3 equals 2 and
 * target.z() is true.
 */
package app.ui.actions;

import b1.e0_2;
import b1.u1_2;
import b1.z_2;

import l2.m0_2;

import y0.o0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PreferenceSummaryContent implements xd.e_2 {

    public final int kind;
    public final xd.e_2 body;

    public PreferenceSummaryContent(int kind, xd.e_2 body) {
        this.kind = kind;
        this.body = body;
    }

    @Override
    public final Object j(Object composer, Object changedInt) {
        switch (kind) {
            case 0:
                int flags = ((Number) changedInt).intValue();
                b1.r_2 target = (b1.r_2) composer;
                if ((flags & 3) == 2 && target.z()) {
                    target.Q();
                } else {
                    Object localByCurrentStyle = target.j(PreferenceLocalProvider.localValue);
                    float endWidth = ((PreferenceStyle) localByCurrentStyle).endSize;
                    o1.s_2 composeModifier = o1.p_2.a;
                    o1.s_2 layoutModifier = androidx.compose.foundation.layout.b.g(composeModifier, 0.0f, 0.0f, 0.0f, endWidth, 7);
                    m0_2 modifierMeasurePolicy = d0.l_2.d(o1.c_2.r, false);
                    int modifierHash = z_2.p(target);
                    u1_2 currentLocals = target.l();
                    o1.s_2 selectorModifier = o1.a_2.c(target, layoutModifier);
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
                    // This is the same conditional hash write as in renderTitle: it is skipped
                    // when target.S is false and target.K() already equals modifierHash.
                    if (target.S || !Intrinsics.areEqual(target.K(), Integer.valueOf(modifierHash))) {
                        l7.c_2.C(modifierHash, target, modifierHash, setModifierHash);
                    }
                    z_2.z(target, selectorModifier, n2.i_2.c);
                    e0_2 currentContentColor = o0_2.a;
                    // Despite the local name, this is the style's titleColor, applied with no
                    // disabled dimming.
                    long summaryColor = ((PreferenceStyle) localByCurrentStyle).titleColor;
                    z_2.a(currentContentColor.a(new v1.r_2(summaryColor)), body, target, 8);
                    target.p(true);
                }
                return Unit.INSTANCE;
            default:
                int flags3 = ((Number) changedInt).intValue();
                b1.r_2 target3 = (b1.r_2) composer;
                if ((flags3 & 3) == 2 && target3.z()) {
                    target3.Q();
                } else if (body != null) {
                    // The Integer 0 is passed as changedInt, so a body that uses the flags & 3
                    // skip test sees 0 and always draws.
                    body.j(target3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
