/*
 * Holds nine behaviours in one function type, selected by s and fed from the untyped fields t, u
 * and v, whose meaning depends on the kind. Kinds 0 and 1 add a callback and return a c_2 that
 * calls its e(); kind 8 adds an observer. Kinds 2 and 6 apply drawing or layer settings, kinds 3
 * and 4 answer traversal and focus-search questions, and kinds 5 and 7 build values. The kind and
 * the field order must match what k casts.
 */
package e;

import android.graphics.Canvas;
import android.view.View;

import b1.a3_2;
import b1.l0_2;

import d.x_2;

import j5.r_2;

import kotlin.Unit;

import la.t1_2;

import m1.q_2;

import n2.b2_2;
import n2.c2_2;
import n2.h0_2;
import n2.o1_2;

import o2.v_2;

import q.x0_2;

import t1.u_2;

import v.o0_2;

import v1.g0_2;

import yd.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class g_2 extends yd.l_2 implements xd.c_2 {
    public final int s;
    public final Object u;
    public final Object t;
    public final Object v;

    /**
     * Fixes kind 8 and puts the owner in u and the action in t, the reverse of where the generic
     * constructor puts its first and second arguments.
     */
    public g_2(r_2 owner, xd.c_2 action, xd.a_2 onDispose) {
        super(1);
        this.s = 8;
        this.u = owner;
        this.t = action;
        this.v = onDispose;
    }

    @Override
    public final Object k(Object o) {
        switch (s) {
            case 0: {
                l0_2 scope = (l0_2) o;
                x_2 dispatcher = (x_2) this.t;
                r_2 owner = (r_2) this.u;
                i_2 callback = (i_2) this.v;

                dispatcher.a(owner, callback);
                return new c_2(1, callback);
            }
            case 1: {
                l0_2 scope = (l0_2) o;
                x_2 dispatcher = (x_2) this.t;
                r_2 owner = (r_2) this.u;
                p_2 callback = (p_2) this.v;
                dispatcher.a(owner, callback);
                return new c_2(2, callback);
            }
            case 2: {
                x1.d_2 drawScope = (x1.d_2) o;
                o3.h holder = (o3.o_2) this.t;
                h0_2 layoutNode = (h0_2) this.u;
                View view = (o3.o_2) this.v;
                v1.p_2 canvas = drawScope.E().m();
                // Visibility 8 is View.GONE, so a gone view is skipped; otherwise O is true only
                // while drawing.
                if (holder.getView().getVisibility() != 8) {
                    holder.O = true;
                    o1_2 owner = layoutNode.D;
                    v_2 composeView = null;
                    if (owner instanceof v_2) {
                        composeView = (v_2) owner;
                    }

                    // The view is drawn onto the native canvas only when the node's owner D is a
                    // v_2; any other owner leaves the canvas untouched.
                    if (composeView != null) {
                        Canvas androidCanvas = v1.d_2.a(canvas);
                        composeView.getAndroidViewsHandler$ui_release().getClass();
                        view.draw(androidCanvas);
                    }

                    holder.O = false;
                }

                return Unit.INSTANCE;
            }
            case 3: {
                c2_2 node = (c2_2) o;
                r1.d_2 dropTarget = (r1.d_2) node;
                b2_2 result;
                // A node that the manager's set b holds and that passes t1_2.e is stored in r and
                // stops the traversal, so r keeps the first such node.
                if (((r1.a_2) ((v_2) n2.f_2.v((r1.d_2) this.u)).getDragAndDropManager()).b.contains(dropTarget)
                        && t1_2.e(dropTarget, of.g_2.U((x0_2) this.v))) {
                    ((w_2) this.t).r = node;
                    result = b2_2.CancelTraversal;
                } else {
                    result = b2_2.ContinueTraversal;
                }

                return result;
            }
            case 4: {
                u_2 candidate = (u_2) o;
                boolean found;
                // Reaching the requestor itself yields false, reaching the owner's root c throws,
                // and every other candidate is judged by the function in v.
                if (Intrinsics.areEqual(candidate, (u_2) this.t)) {
                    found = false;
                } else {
                    if (Intrinsics.areEqual(candidate, ((t1.l_2) this.u).c)) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }

                    found = (Boolean) ((xd.c_2) (yd.l_2) this.v).k(candidate);
                }

                return found;
            }
            case 5: {
                l0_2 scope = (l0_2) o;
                return new l1.c_2(
                        ((q_2) this.t), this.u, (v.o_2) this.v, 2);
            }
            case 6: {
                g0_2 layerScope = (g0_2) o;
                a3_2 scaleState = (a3_2) this.u;
                a3_2 alphaState = (a3_2) this.t;
                // Missing states fall back to alpha 1 and scale 1 on both axes, and the origin
                // falls back to the packed default v1.l0_2.b.
                layerScope.a(alphaState != null ? ((Number) alphaState.getValue()).floatValue() : 1.0F);
                layerScope.f(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0F);
                layerScope.g(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0F);
                a3_2 originState = (a3_2) this.v;
                layerScope.k(originState != null ? ((v1.l0_2) originState.getValue()).a : v1.l0_2.b);
                return Unit.INSTANCE;
            }
            case 7: {
                v.w_2 state = (v.w_2) o;
                v.g0_2 holder = (v.g0_2) this.v;
                int ordinal = state.ordinal();
                v1.l0_2 origin = null;
                // Ordinal 1 takes the origin from t, ordinals 0 and 2 fall back to v1.l0_2.b, and
                // any other ordinal throws ca.l_2.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new ca.l_2();
                        }

                        o0_2 animation = holder.a;
                    } else {
                        origin = (v1.l0_2) this.t;
                    }
                } else {
                    o0_2 animation = holder.a;
                }

                long packedValue = origin != null ? origin.a : v1.l0_2.b;
                return new v1.l0_2(packedValue);
            }
            default: {
                l0_2 scope = (l0_2) o;
                xd.c_2 action = (xd.c_2) this.t;
                h6.a_2 observer = new h6.a_2(2, action);
                r_2 owner = (r_2) this.u;

                // The observer wrapping the action is added through owner.i().a, and onDispose,
                // owner and observer are handed to the returned l1.c_2.
                owner.i().a(observer);
                xd.a_2 onDispose = (xd.a_2) this.v;
                return new l1.c_2(onDispose, owner, observer, 3);
            }
        }
    }

    public g_2(Object first, Object second, Object third, int kind) {
        super(1);
        this.s = kind;
        this.t = first;
        this.u = second;
        this.v = third;
    }

    /**
     * Fixes kind 4 for focus search: t is the requestor, u the focus owner and v the function
     * called on candidates.
     */
    public g_2(u_2 requestor, t1.l_2 focusOwner, xd.c_2 onFound) {
        super(1);
        this.s = 4;
        this.t = requestor;
        this.u = focusOwner;
        this.v = (yd.l_2) onFound;
    }
}
