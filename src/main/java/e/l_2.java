/*
 * Finds the nearest z_2 for the current composition by checking the value of local a, then the
 * view parents, then the Context chain; the result can be null.
 */
package e;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.e0_2;
import b1.r_2;

import d.a0_2;
import d.z_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class l_2 {
    public static final e0_2 a;

    static {
        a = new e0_2(e_2.v);
    }

    public static z_2 a(r_2 composer) {
        // Each W call is matched by a p(false) call below, and both run on every path, including
        // when a already holds an owner.
        composer.W(-2068013981);
        z_2 owner = (z_2) composer.j(a);
        composer.W(1680121597);
        Context found = null;
        if (owner == null) {
            // Walks up the view's parents looking for an owner.
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            Intrinsics.checkNotNullParameter(view, "<this>");
            fe.i_2 viewParents =
                    fe.k.W(view, a0_2.t);
            fe.n_2 mapped = new fe.n_2(viewParents, a0_2.u, 1);
            a0.e_2 filter = new a0.e_2(3);
            fe.g_2 filtered = new fe.g_2(mapped, filter, 0);
            fe.f_2 ownerSeq = new fe.f_2(filtered);
            // Only the first element of the filtered sequence is taken, and an empty sequence
            // leaves owner null.
            owner = (z_2) (!ownerSeq.hasNext() ? null : ownerSeq.next());
        }

        composer.p(false);
        if (owner == null) {
            // Unwraps ContextWrapper layers until one is a z_2; the loop stops at the first
            // context that is not a wrapper, leaving found null.
            for (Context current = (Context) composer.j(AndroidCompositionLocals_androidKt.b_2);
                    current instanceof ContextWrapper;
                    current = ((ContextWrapper) current).getBaseContext()) {
                if (current instanceof z_2) {
                    found = current;
                    break;
                }
            }

            owner = (z_2) found;
        }

        composer.p(false);
        return owner;
    }
}
