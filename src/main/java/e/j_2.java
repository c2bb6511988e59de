/*
 * Puts composable content into an activity, either by reusing an m1_2 that is already the top
 * child of the content view or by creating one and making it the content view.
 */
package e;

import android.view.View;
import android.view.ViewGroup;

import j5.i0_2;

import o2.m1_2;

import p6.c0_2;

public abstract class j_2 {
    /**
     * Both dimensions are -2, which is WRAP_CONTENT, for a newly created root.
     */
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(-2, -2);

    public static void a(d.l_2 activity, j1.e_2 content) {
        View topChild =
                ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        m1_2 composeRoot = null;
        if (topChild instanceof m1_2) {
            composeRoot = (m1_2) topChild;
        }

        if (composeRoot != null) {
            composeRoot.setParentCompositionContext(null);
            composeRoot.setContent(content);
        } else {
            m1_2 newRoot = new m1_2(activity);
            newRoot.setParentCompositionContext(null);
            newRoot.setContent(content);
            View windowDecor = activity.getWindow().getDecorView();
            // Each owner is set on the decor view only when none is present, so existing ones are
            // kept.
            if (i0_2.d(windowDecor) == null) {
                i0_2.h(windowDecor, activity);
            }

            if (i0_2.e(windowDecor) == null) {
                i0_2.i(windowDecor, activity);
            }

            if (c0_2.A(windowDecor) == null) {
                c0_2.K(windowDecor, activity);
            }

            activity.setContentView(newRoot, a);
        }
    }
}
