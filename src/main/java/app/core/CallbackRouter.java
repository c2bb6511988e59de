package app.core;

import android.view.View;

import b1.a3_2;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import org.melverex.smsgateway.MainActivity;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import screens.NavScreenContent;

// Several small callbacks share this class; kind selects the body that runs.
public final class CallbackRouter implements Function1 {
    /**
     * Selects the case in invoke; receiver and payload types depend on it, and any kind above 20
     * runs the route-registration default.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public CallbackRouter(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts receiver, payload and value to fixed types, so a kind paired with the
        // wrong objects fails with ClassCastException.
        switch (kind) {
            case 0: {
                hb.c_2 slotHolder = (hb.c_2) receiver;
                SlotKey key = (SlotKey) payload;
                // The key is released for any throwable, null included.
                Throwable throwable = (Throwable) value;
                ((d1.e_2) slotHolder.s).k(key);
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollStateHolder scrollSource = (ScrollStateHolder) receiver;
                LayoutState sliderLayout = (LayoutState) payload;
                long offset = ((PackedOffset) value).packed;
                // The two calls differ only in their last argument, chosen by the layout
                // orientation.
                scrollSource.update(sliderLayout.orientation == SliderState.Horizontal ? u1.b.a(offset, 0.0f, 1) : u1.b.a(offset, 0.0f, 2), 1);
                return Unit.INSTANCE;
            }
            case 2: {
                SpeedHolder speedHolder = (SpeedHolder) receiver;
                Function1 callback = (Function1) payload;
                ((Long) value).longValue();
                float speed = speedHolder.speed;
                // Speed is cleared before the callback runs, so each accumulated speed is
                // delivered once even if the callback reads the holder again.
                speedHolder.speed = 0.0f;
                callback.invoke(Float.valueOf(speed));
                return Unit.INSTANCE;
            }
            case 3: {
                b1.y_2 applier = (b1.y_2) receiver;
                t.g0_2 slotTable = (t.g0_2) payload;
                applier.z(value);
                // The slot table is optional; the applier always gets the value.
                if (slotTable != null) {
                    slotTable.a(value);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                b1.g2_2 recomposer = (b1.g2_2) receiver;
                Throwable cause = (Throwable) payload;
                Throwable throwable = (Throwable) value;
                // Cause and the ShutDown state are set under the same lock, so readers never see
                // one without the other.
                synchronized (recomposer.b_2) {
                    if (cause == null) {
                        cause = null;
                    } else if (throwable != null) {
                        // A CancellationException is not attached to the cause; any other
                        // throwable is added as suppressed. With no cause, the stored cause is
                        // null.
                        if (throwable instanceof CancellationException) {
                            throwable = null;
                        }
                        if (throwable != null) {
                            ExceptionsKt.addSuppressed(cause, throwable);
                        }
                    }
                    recomposer.d = cause;
                    me.x0_2 stateFlowHolder = recomposer.t_3;
                    b1.c2_2 recomposerState = b1.c2_2.ShutDown;
                    stateFlowHolder.getClass();
                    // The state moves to ShutDown only after the cause is stored.
                    stateFlowHolder.j(null, recomposerState);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                d0.j0_2 layoutNode = (d0.j0_2) receiver;
                l2.v0 canvasState = (l2.v0) payload;
                l2.u0 drawScope = (l2.u0) value;
                // Both draw calls take the same arguments; the flag J only chooses which one runs.
                if (layoutNode.J) {
                    float f = layoutNode.F;
                    drawScope.getClass();
                    l2.u0.i(drawScope, canvasState, a4.l_2.k(drawScope, f), a4.l_2.k(drawScope, layoutNode.G));
                } else {
                    float f2 = layoutNode.F;
                    drawScope.getClass();
                    l2.u0.g(drawScope, canvasState, a4.l_2.k(drawScope, f2), a4.l_2.k(drawScope, layoutNode.G));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                d0.y0_2 controller = (d0.y0_2) receiver;
                View view = (View) payload;
                b1.l0_2 insets = (b1.l0_2) value;

                d0.b0_2 callback = controller.t;

                // only the first user installs the listeners on the view
                if (controller.s == 0) {
                    WeakHashMap weakHashMap = m4.l0_2.a;
                    m4.d0_2.j(view, callback);
                    // Only an attached view gets insets requested now; the attach listener added
                    // next covers a view attached later.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(callback);
                    m4.l0_2.o(view, callback);
                }

                // Rises on every call, so only the first call sees zero and installs the
                // listeners.
                controller.s += 1;

                return new d0.x0_2(controller, 0, view);
            }
            case 7: {
                b1.f1_2 state = (b1.f1_2) receiver;
                b0.j_2 interactionSource = (b0.j_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                return new d0.x0_2(state, 1, interactionSource);
            }
            case 8: {
                ke.d_2 handler = (ke.d_2) receiver;
                c6.t_2 runnable = (c6.t_2) payload;
                Throwable throwable = (Throwable) value;
                handler.t.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 9: {
                q5.p_2 navEntryHolder = (q5.p_2) receiver;
                t5.f_2 target = ((q5.u_2) payload).b;
                q5.y_2 isDirect = (q5.y_2) value;
                Intrinsics.checkNotNullParameter(isDirect, "$this$navOptions");
                q5.w_2 state = isDirect.a;
                // Fields e and f are reset for every holder type; only the graph-type branch below
                // may set a pop target.
                state.e = 0;
                state.f = 0;
                if (navEntryHolder instanceof q5.r_2) {
                    int i = q5.p_2.v;
                    Iterator it = p6.c0_2.D(navEntryHolder).iterator();
                    q5.p_2 entry;
                    q5.p_2 current;
                    // pop to the graph start unless the current parent is already in this hierarchy
                    do {
                        if (!it.hasNext()) {
                            int i2 = q5.r_2.x;
                            Iterator it2 = fe.k.W(target.h(), new Function2Wrapper(25)).iterator();
                            if (!it2.hasNext()) {
                                // An empty sequence throws; otherwise the loop below keeps its
                                // last element.
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            Object next = it2.next();
                            while (it2.hasNext()) {
                                next = it2.next();
                            }
                            // The last element's id becomes the pop target. Its state is not
                            // saved, and the pop is inclusive.
                            isDirect.d = ((q5.p_2) next).s.a;
                            isDirect.f = false;
                            isDirect.g = true;
                            break;
                        }
                        entry = (q5.p_2) it.next();
                        current = target.g();
                    } while (!Intrinsics.areEqual(entry, current != null ? current.t : null));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                a3_2 holder = (a3_2) receiver;
                r5.i_2 entry = (r5.i_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                return new d0.x0_2(holder, 7, entry);
            }
            case 11: {
                q5.u_2 navHostState = (q5.u_2) receiver;
                j5.r_2 owner = (j5.r_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;

                navHostState.getClass();
                Intrinsics.checkNotNullParameter(owner, "owner");
                t5.f_2 host = navHostState.b;
                h6.a_2 observer = host.r;
                // The observer leaves the previous owner's lifecycle before joining the new one,
                // so it is registered once. The same owner again does nothing.
                if (!owner.equals(host.n)) {
                    j5.r_2 previousOwner = host.n;
                    if (previousOwner != null) {
                        j5.t_2 lifecycle = previousOwner.i();
                        if (lifecycle != null) {
                            lifecycle.f(observer);
                        }
                    }
                    host.n = owner;
                    owner.i().a(observer);
                }

                return new r5.w_2();
            }
            case 12: {
                Function0 function0 = (Function0) receiver;
                Function0 function02 = (Function0) payload;
                l0.g_2 autoCloseable = (l0.g_2) value;
                function0.invoke();
                // A null predicate means always close; function0 runs first in every case.
                if (function02 != null ? ((Boolean) function02.invoke()).booleanValue() : true) {
                    autoCloseable.close();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                w.d0_2 channelHolder = (w.d0_2) receiver;
                w.b0_2 channelItem = (w.b0_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                channelHolder.a.b(channelItem);
                // The item is added before the flag turns true, so observers of the flag already
                // see it.
                channelHolder.b.setValue(Boolean.TRUE);
                return new d0.x0_2(channelHolder, 8, channelItem);
            }
            case 14: {
                je.u_2 scope = (je.u_2) receiver;
                w.o1_2 stateObserver = (w.o1_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                // Started UNDISPATCHED, so the block runs up to its first suspension before the
                // returned object is built.
                je.x_2.v(scope, null, je.v_2.UNDISPATCHED, new r5.t_2(stateObserver, null), 1);
                return new w.n1_2();
            }
            case 15: {
                w.o1_2 stateObserver = (w.o1_2) receiver;
                w.i1_2 child = (w.i1_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                return new d0.x0_2(stateObserver, 10, child);
            }
            case 16: {
                w.o1_2 stateObserver = (w.o1_2) receiver;
                w.o1_2 childObserver = (w.o1_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                // Registered before the returned object is built, so that object can undo this
                // add.
                stateObserver.j.add(childObserver);
                return new d0.x0_2(stateObserver, 9, childObserver);
            }
            case 17: {
                w.o1_2 stateObserver = (w.o1_2) receiver;
                w.l1_2 remover = (w.l1_2) payload;
                b1.l0_2 packet = (b1.l0_2) value;
                stateObserver.i.add(remover);
                return new d0.x0_2(stateObserver, 11, remover);
            }
            case 18: {
                v1.i_2 pointerHolder = (v1.i_2) receiver;
                v1.n_2 valueSource = (v1.n_2) payload;
                n2.j0_2 pointerScope = (n2.j0_2) value;
                pointerScope.a();
                l7.c_2.m(pointerScope, pointerHolder, valueSource, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 19: {
                v1.b0_2 pointerContainer = (v1.b0_2) receiver;
                v1.n_2 valueSource = (v1.n_2) payload;
                n2.j0_2 pointerScope = (n2.j0_2) value;
                pointerScope.a();
                l7.c_2.m(pointerScope, pointerContainer.e, valueSource, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 20: {
                b0.j_2 eventHolder = (b0.j_2) receiver;
                b0.i_2 chatEvent = (b0.i_2) payload;
                Throwable throwable = (Throwable) value;
                // Runs for any throwable, null included.
                eventHolder.b(chatEvent);
                return Unit.INSTANCE;
            }
            default: {
                q5.u_2 updateHostHolder = (q5.u_2) receiver;
                MainActivity mainActivity = (MainActivity) payload;
                q5.s_2 composeContent = (q5.s_2) value;
                int argsHolder = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(composeContent, "$this$NavHost");
                NavScreenContent f2w0 = new NavScreenContent(updateHostHolder, mainActivity, 0);
                // Route strings must match the ones used when navigating. Each screen is built
                // from the same host and activity.
                a.a_2.n(composeContent, "login", new j1.e_2(-1905527401, f2w0, true));
                NavScreenContent f2w02 = new NavScreenContent(mainActivity, updateHostHolder);
                a.a_2.n(composeContent, "main", new j1.e_2(788347790, f2w02, true));
                NavScreenContent f2w2 = new NavScreenContent(updateHostHolder, mainActivity, 2);
                a.a_2.n(composeContent, "webView", new j1.e_2(2073410319, f2w2, true));
                NavScreenContent f2w3 = new NavScreenContent(updateHostHolder, mainActivity, 3);
                a.a_2.n(composeContent, "settings", new j1.e_2(-936494448, f2w3, true));
                return Unit.INSTANCE;
            }
        }
    }
}
