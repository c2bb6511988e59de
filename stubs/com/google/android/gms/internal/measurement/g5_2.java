/* Stand-in for library helpers merged under this obfuscated name: Compose's Image (a) and Hilt's
   EntryPoints.get (u). */
package com.google.android.gms.internal.measurement;

import android.widget.ImageView;

public final class g5_2 {
    private g5_2() {
    }

    /** Image: an image view of the painter, described by description. */
    public static void a(a2.b painter, String description, o1.s_2 modifier, Object alignment, Object contentScale,
            float alpha, b1.r_2 composer, int changed, int defaults) {
        ImageView view = new ImageView(composer.context);
        painter.into(view);
        view.setContentDescription(description);
        composer.addView(view);
        o1.Modifiers.apply(view, modifier);
    }

    /** EntryPoints.get: the component a component holder (activity or application) makes. */
    public static Object u(Class<?> entryPoint, Object holder) {
        Object component = holder instanceof app.function.b ? ((app.function.b) holder).c()
                : holder instanceof app.function.Provider ? ((app.function.Provider) holder).provide() : holder;
        return entryPoint.cast(component);
    }
}
