/*
 * Runs one of several cleanup actions on the object b, chosen by the integer a given at
 * construction, when a() is called. Several actions release a handle, clear the field that held it
 * and request a new layout, while others close, dismiss or detach a view or listener.
 */
package e;

import android.view.ActionMode;
import android.view.View;

import b1.k0_2;

import j5.i0_2;

import kotlin.Unit;

import m1.t_2;

import o2.a3_2;
import o2.p1_2;

import p3.s_2;
import p3.u_2;
import p3.w_2;

import t0.u0;

import y0.c1_2;

public final class c_2 implements k0_2 {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void a() {
        switch (this.a) {
            case 0: {
                g.d_2 launcher = ((a_2) b).a;
                Unit unit;
                // A launcher that was never assigned makes the call throw IllegalStateException
                // instead of doing nothing.
                if (launcher != null) {
                    launcher.Q();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }

                if (unit == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }

                break;
            }
            case 1:
                ((i_2) b).e();
                break;
            case 2:
                ((p_2) b).e();
                break;
            case 3:
                ((u0) b).n();
                break;
            case 4: {
                n0.h holder = (n0.h) b;
                t_2 gate = holder.e;
                ab.b handle = gate.h;
                // The handle may be null, so it is released only when present, while gate.a() and
                // clearing h run every time.
                if (handle != null) {
                    handle.i();
                }

                gate.a();
                ActionMode actionMode = holder.h;
                if (actionMode != null) {
                    actionMode.finish();
                }

                holder.h = null;
                break;
            }
            case 5:
                ((p1_2) b).s.a();
                break;
            case 6: {
                p0.b closeable = (p0.b) ((p0.c_2) b).c.getValue();
                // The stored value may be null, and then nothing is closed.
                if (closeable != null) {
                    closeable.close();
                }

                break;
            }
            case 7: {
                u_2 dialog = (u_2) b;
                dialog.dismiss();
                s_2 view = dialog.x;
                a3_2 handle = view.t;
                if (handle != null) {
                    handle.a();
                }

                // The handle is cleared after release, so a second run does not release it again.
                view.t = null;
                view.requestLayout();
                break;
            }
            case 8: {
                w_2 popup = (w_2) b;
                a3_2 handle = popup.t;
                if (handle != null) {
                    handle.a();
                }

                popup.t = null;
                popup.requestLayout();
                // Clears the value i0_2.h stores on the popup, then removes the popup from E
                // within this same call.
                i0_2.h(popup, null);
                popup.E.removeViewImmediate(popup);
                break;
            }
            default: {
                c1_2 listener = (c1_2) b;
                View view = listener.s;
                // The layout listener is removed only while flag r says it is registered, and the
                // flag is reset after; the attach-state listener is removed in every case.
                if (listener.r) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener.r = false;
                }

                view.removeOnAttachStateChangeListener(listener);
                break;
            }
        }
    }
}
