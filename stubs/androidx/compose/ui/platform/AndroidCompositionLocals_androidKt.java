/* Stand-in for Compose's AndroidCompositionLocals: LocalContext (b_2) and LocalView (f). */
package androidx.compose.ui.platform;

import java.util.function.Function;

public final class AndroidCompositionLocals_androidKt {
    public static final b1.e0_2 b_2 = new b1.e0_2((Function<b1.r_2, Object>) composer -> composer.context);
    public static final b1.e0_2 f = new b1.e0_2((Function<b1.r_2, Object>) composer -> composer.rootView);

    private AndroidCompositionLocals_androidKt() {
    }
}
