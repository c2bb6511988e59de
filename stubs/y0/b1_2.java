/* Stand-in for Compose material3's ExposedDropdownMenuBoxScope under its obfuscated name: a is
 * ExposedDropdownMenu (its items listed below the anchor while expanded). The fields are the
 * anchor's focus and pointer wiring, which the stand-in does not need. */
package y0;

public final class b1_2 {
    static final String KEY = "exposedDropdownMenuBox";
    public final Object a = null;
    public final Object g = null;
    public final Object h_2 = null;
    public final Object b_2 = null;
    public final Object c = null;
    public final Object d = null;
    public final Object e = null;
    public final Object f = null;
    private final boolean expanded;
    private final kotlin.jvm.functions.Function1 onExpandedChange;

    b1_2(boolean expanded, kotlin.jvm.functions.Function1 onExpandedChange) {
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
    }

    void toggle() {
        onExpandedChange.invoke(!expanded);
    }

    public void a(boolean expanded, kotlin.jvm.functions.Function0 onDismissRequest, o1.s_2 modifier, Object scrollState, boolean matchWidth,
            Object shape, long containerColor, float tonalElevation, float shadowElevation, j1.e_2 content,
            b1.r_2 composer, int changed, int changed1) {
        if (expanded) {
            content.e(d0.s_2.a, composer, 0);
        }
    }
}
