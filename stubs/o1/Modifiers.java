/* Part of the Compose stand-in (Modifier elements): padding, sizes, background, click and
 * alignment, applied to the plain view a composable builds. */
package o1;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Modifier elements applied straight to an Android view. Unlike Compose, the order of a chain has
 * no effect on layout, except where later elements overwrite the same property.
 */
public final class Modifiers {
    private Modifiers() {
    }

    /** One element of a chain; applies itself to a view. */
    public interface Element extends s_2 {
        void apply(View view);
    }

    static final class Chain implements s_2 {
        final List<Element> elements = new ArrayList<>();
    }

    public static s_2 then(s_2 first, s_2 second) {
        Chain chain = new Chain();
        add(chain, first);
        add(chain, second);
        return chain;
    }

    private static void add(Chain chain, s_2 modifier) {
        if (modifier instanceof Chain) {
            chain.elements.addAll(((Chain) modifier).elements);
        } else if (modifier instanceof Element) {
            chain.elements.add((Element) modifier);
        }
    }

    public static void apply(View view, s_2 modifier) {
        if (modifier instanceof Chain) {
            for (Element element : ((Chain) modifier).elements) {
                element.apply(view);
            }
        } else if (modifier instanceof Element) {
            ((Element) modifier).apply(view);
        }
    }

    public static int px(View view, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics()));
    }

    public static s_2 padding(s_2 modifier, float start, float top, float end, float bottom) {
        return then(modifier, (Element) view -> view.setPadding(view.getPaddingLeft() + px(view, start),
                view.getPaddingTop() + px(view, top), view.getPaddingRight() + px(view, end),
                view.getPaddingBottom() + px(view, bottom)));
    }

    public static s_2 fillWidth(s_2 modifier) {
        return then(modifier, (Element) view -> params(view).width = ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static s_2 height(s_2 modifier, float dp) {
        return then(modifier, (Element) view -> params(view).height = px(view, dp));
    }

    public static s_2 size(s_2 modifier, float dp) {
        return then(modifier, (Element) view -> {
            params(view).height = px(view, dp);
            params(view).width = px(view, dp);
        });
    }

    public static s_2 background(s_2 modifier, long color) {
        // This sets the view's whole background whatever comes before it in the chain, so an
        // earlier padding does not shrink it as it would in Compose.
        return then(modifier, (Element) view -> view.setBackground(new ColorDrawable(argb(color))));
    }

    public static s_2 clickable(s_2 modifier, kotlin.jvm.functions.Function0 onClick) {
        // Only a click listener is set: the ripple indication and accessibility semantics that
        // Compose's clickable adds are left out.
        return then(modifier, (Element) view -> view.setOnClickListener(v -> onClick.invoke()));
    }

    public static s_2 align(s_2 modifier, h alignment) {
        return then(modifier, (Element) view -> {
            ViewGroup.LayoutParams p = params(view);
            if (p instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) p).gravity = alignment.gravity;
            }
        });
    }

    static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(p);
        }
        return p;
    }

    /** A Compose color (v1.r_2's packed long, sRGB in the high 32 bits) as an Android ARGB int. */
    public static int argb(long color) {
        // Compose's toArgb converts from any color space; this takes only the high 32 bits, so
        // only sRGB colors come out right.
        return (int) (color >>> 32);
    }
}
