/*
 * Immutable bundle of padding, sizes, colors and text styles that the preference renderers read
 * through PreferenceLocalProvider.localValue. In the shown code, padding and gap shape renderTitle
 * and endSize pads PreferenceSummaryContent. titleColor tints titles and PreferenceSummaryContent,
 * summaryColor tints renderContent, and categoryColor tints renderSummary. The constructor throws
 * on a null title, summary or category text style.
 */
package app.ui.actions;

import app.ui.layout.l0_2;

import app.convert.m0_2;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStyle {
    public final l0_2 padding;
    public final float startSize;
    public final float endSize;
    public final float gap;
    public final long titleColor;
    public final long summaryColor;
    public final m0_2 titleStyle;
    public final long categoryColor;
    public final m0_2 summaryStyle;

    public PreferenceStyle(l0_2 dimensionDefaults1, m0_2 categoryTextStyle, l0_2 padding, float f1, float f2, float f3, long titleColor, long summaryColor, m0_2 titleStyle, long categoryColor, m0_2 summaryStyle) {
        Intrinsics.checkNotNullParameter(categoryTextStyle, "categoryTextStyle");
        Intrinsics.checkNotNullParameter(titleStyle, "titleTextStyle");
        Intrinsics.checkNotNullParameter(summaryStyle, "summaryTextStyle");
        this.padding = padding;
        this.startSize = f1;
        this.endSize = f2;
        this.gap = f3;
        this.titleColor = titleColor;
        this.summaryColor = summaryColor;
        this.titleStyle = titleStyle;
        this.categoryColor = categoryColor;
        this.summaryStyle = summaryStyle;
    }
}
