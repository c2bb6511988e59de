/*
 * Padding values whose start and end sides come from this object unless they are NaN, in which
 * case the matching side of fallback is used. Start and end follow the layout direction: under
 * Ltr, a returns start and d returns end, and under any other direction they swap.
 * PreferenceLayoutContent and PreferenceSections.renderTitle receive instances from x9.b.l and
 * pass them to the layout padding modifier.
 */
package app.ui.actions;

import app.ui.layout.k0_2;
import app.ui.layout.l0_2;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingValuesImpl implements k0_2 {

    public final float start;
    public final float end;
    public final l0_2 fallback;

    public PaddingValuesImpl(float start, float end, l0_2 fallback) {
        this.start = start;
        this.end = end;
        this.fallback = fallback;
    }

    @Override
    public final float a(l3.m_2 layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // E.g. with start 8 and end 16, Ltr gives 8 here and any other direction gives 16.
        float start = layoutDirection == l3.m_2.Ltr ? this.start : this.end;
        l3.f_2 value = new l3.f_2(start);
        // A NaN side counts as unset and defers to fallback.a with the same direction.
        if (l3.f_2.a(start, Float.NaN)) {
            value = null;
        }
        return value != null ? value.r : this.fallback.a(layoutDirection);
    }

    @Override
    public final float b() {
        // The value is always built from the constant NaN, so the result is the fallback's d field
        // whenever l3.f_2.a(NaN, NaN) is true.
        l3.f_2 dp = new l3.f_2(Float.NaN);
        if (l3.f_2.a(Float.NaN, Float.NaN)) {
            dp = null;
        }
        return dp != null ? dp.r : this.fallback.d;
    }

    @Override
    public final float c() {
        // As in b, the value comes from the constant NaN, so the fallback's b field is returned
        // whenever l3.f_2.a(NaN, NaN) is true.
        l3.f_2 dp = new l3.f_2(Float.NaN);
        if (l3.f_2.a(Float.NaN, Float.NaN)) {
            dp = null;
        }
        return dp != null ? dp.r : this.fallback.b;
    }

    @Override
    public final float d(l3.m_2 layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        float end = layoutDirection == l3.m_2.Ltr ? this.end : this.start;
        l3.f_2 dp = new l3.f_2(end);
        if (l3.f_2.a(end, Float.NaN)) {
            dp = null;
        }
        return dp != null ? dp.r : this.fallback.d(layoutDirection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
        // Only start, end and fallback can differ between instances; the NaN comparisons are the
        // same constant test on both sides.
        return l3.f_2.a(this.start, paddingValuesImpl.start) && l3.f_2.a(Float.NaN, Float.NaN) && l3.f_2.a(this.end, paddingValuesImpl.end) && l3.f_2.a(Float.NaN, Float.NaN) && this.fallback.equals(paddingValuesImpl.fallback);
    }

    @Override
    public final int hashCode() {
        // The hash mixes start, end and fallback, the same fields equals compares, so equal
        // instances hash alike.
        return this.fallback.hashCode() + l7.c_2.q(Float.NaN, l7.c_2.q(this.end, l7.c_2.q(Float.NaN, Float.floatToIntBits(this.start) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Copied(" + l3.f_2.b(this.start) + ", " + l3.f_2.b(Float.NaN) + ", " + l3.f_2.b(this.end) + ", " + l3.f_2.b(Float.NaN) + ", " + this.fallback + ")";
    }
}
