/*
 * Re-invokes LoginScreens.LabeledTextField with every argument captured at construction, as a
 * two-argument callback that takes the composer. Both switch branches are identical, so index does
 * not change the call that is made.
 */
package app.login;

import i0.q0_2;
import i0.r0_2;
import kotlin.Unit;

public final class FormTextField implements xd.e_2 {
    public final int index;
    public final String label;
    public final xd.c_2 content;
    public final o1.s_2 modifier;
    public final String supportingText;
    public final xd.e_2 icon;
    /**
     * Boxed, so it may be null; it is passed to LabeledTextField without a check.
     */
    public final Integer tint;
    public final d3.h0_2 textStyle;
    public final q0_2 colors;
    public final r0_2 fieldColors;
    /**
     * The caller's changed flags; j ORs in 1 before passing them through b1.z_2.C, so 6 becomes 7.
     */
    public final int changedFlags;
    /**
     * Passed to LabeledTextField unchanged as its last argument.
     */
    public final int defaultFlags;

    public FormTextField(String label, xd.c_2 content, o1.s_2 modifier, String supportingText, xd.e_2 icon,
            Integer tint, d3.h0_2 textStyle, q0_2 colors, r0_2 fieldColors, int changedFlags, int defaultFlags,
            int index) {
        this.index = index;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.supportingText = supportingText;
        this.icon = icon;
        this.tint = tint;
        this.textStyle = textStyle;
        this.colors = colors;
        this.fieldColors = fieldColors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object j(Object o, Object o2) {
        switch (index) {
            case 0:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    ((Integer) o2).getClass();
                    int changed = b1.z_2.C(changedFlags | 1);
                    LoginScreens.LabeledTextField(label, content, modifier, supportingText, icon, tint, textStyle,
                            colors, fieldColors, composer, changed, defaultFlags);
                    break;
                }
            default:
                {
                    b1.r_2 composer = (b1.r_2) o;
                    ((Integer) o2).getClass();
                    int changed = b1.z_2.C(changedFlags | 1);
                    LoginScreens.LabeledTextField(label, content, modifier, supportingText, icon, tint, textStyle,
                            colors, fieldColors, composer, changed, defaultFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
