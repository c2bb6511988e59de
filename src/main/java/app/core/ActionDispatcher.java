package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.melverex.smsgateway.data.model.Update;

import y0.f3_2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.functions.Function1;

import updates.ZoneHolder;

/**
 * Five-slot callback whose kind picks the case; slot names fit only some kinds, and kind 4 falls
 * to default.
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object entries;
    public final Object indexHolder;
    public final Object navigator;
    public final Object arguments;
    public final Object flag;

    public ActionDispatcher(Object entries, Object indexHolder, Object navigator, Object arguments, Object flag, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.indexHolder = indexHolder;
        this.navigator = navigator;
        this.arguments = arguments;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        o2.o2_2 absentController = null;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                DraggableState draggableState = (DraggableState) entries;
                ObjectRef vector = (ObjectRef) indexHolder;
                FloatRef floatRef = (FloatRef) navigator;
                LayoutState layoutState = (LayoutState) arguments;
                BooleanRef booleanRef = (BooleanRef) flag;

                float f = (Float) value;

                // With no current delta, nothing is updated and false is returned.
                DragDelta result = DraggableState.current(draggableState.value);

                if (result != null) {
                    draggableState.update(result);
                    // Deltas accumulate in vector; floatRef then gets the scaled pixel total.
                    vector.element = ((DragDelta) vector.element).plus(result);
                    DragDelta vectorValue = (DragDelta) vector.element;
                    float scaled = layoutState.toPx(vectorValue.value);

                    floatRef.element = (scaled = layoutState.scaled(scaled));

                    float diff = scaled - f;

                    // True while the scaled total differs from the incoming value by more than the
                    // near threshold.
                    booleanRef.element = !DeltaMath.isNear(diff);
                }

                return result == null ? false : true;
            }
            case 1: {
                b1.f1_2 state = (b1.f1_2) entries;
                je.u_2 scope = (je.u_2) indexHolder;
                ZoneHolder zones = (ZoneHolder) navigator;
                f3_2 launcher = (f3_2) arguments;
                Context context = (Context) flag;

                g.a_2 activityResult = (g.a_2) value;

                Intrinsics.checkNotNullParameter(activityResult, "activityResult");

                int resultCode = activityResult.r; // -1 => Activity.RESULT_OK

                if (resultCode == -1) {
                    Update update = (Update) state.getValue();

                    if (update != null) {
                        // Cleared before launching, so a second OK result cannot start the same
                        // update again.
                        state.setValue(null);

                        je.x_2.v(scope, null, null, new UpdateSuspendLambda(zones, update, launcher, context, null, 6), 3);
                    }
                }
                return unit;
            }
            case 2: {
                r0.g_2 holder = (r0.g_2) entries;
                d3.s_2 layoutHolder = (d3.s_2) indexHolder;
                d3.z_2 zoomHolder = (d3.z_2) navigator;
                i0.s0_2 provider = (i0.s0_2) arguments;
                v1.k0_2 viewHolder = (v1.k0_2) flag;
                n2.j0_2 scope = (n2.j0_2) value;

                scope.a();

                float scale = holder.c.g();

                // A zero scale draws nothing.
                if (scale != 0.0f) {
                    long id = zoomHolder.b;
                    int r14 = y2.l0_2.c;

                    // Uses the upper 32 bits of the packed value.
                    int layoutId = layoutHolder.o((int) (id >> 32));


                    i0.p1_2 result = provider.d();

                    u1.c_2 result1;

                    if (result != null) {
                        result1 = result.a.c(layoutId);
                    } else {
                        // With no layout result, a zero rectangle is used, so the line is placed
                        // at the origin.
                        result1 = new u1.c_2(0.0f, 0.0f, 0.0f, 0.0f);
                    }

                    float padding = (float) Math.floor(scope.A(i0.a1_2.a));

                    // The width is at least one pixel.
                    if (padding < 1.0f) {
                        padding = 1.0f;
                    }

                    float left = result1.a;
                    float half = padding / 2;
                    left = left + half;

                    // The available width is taken from the upper 32 bits of the packed size.
                    float border = Float.intBitsToFloat((int) (scope.r.s.n() >> 32)) - half;

                    if (left > border) {
                        left = border;
                    }

                    // Clamps left + half into [half, border]; if border < half, half wins.
                    // Example: width 3 puts the centre at least 1.5 from each edge.
                    if (!(left < half)) {
                        half = left;
                    }

                    // odd widths are centred on a half pixel to stay sharp
                    float x = ((int) padding % 2 == 1) ? ((float) Math.floor(half) + 0.5f) : (float) Math.rint(half);

                    // pack x into the high 32 bits and y into the low 32 bits
                    long l1 = (long) Float.floatToRawIntBits(x) << 32;
                    float top = result1.b;

                    // The mask stops sign extension of a negative top from overwriting the high x
                    // bits.
                    long l2 = Float.floatToRawIntBits(top) & 0xffffffffL;

                    l1 = l1 | l2;

                    long l3 = (long) Float.floatToRawIntBits(x) << 32;

                    // The end point shares x and uses the bottom edge.
                    l3 |= Float.floatToRawIntBits(result1.d) & 0xffffffffL;

                    x = padding;

                    l7.c_2.l(scope, viewHolder, l1, l3, x, scale, 432);
                }

                return unit;
            }
            case 3: {
                d3.z_2 holder = (d3.z_2) entries;
                r0.b binding = (r0.b) indexHolder;
                d3.l_2 l = (d3.l_2) navigator;
                InputActionHandler state = (InputActionHandler) arguments;
                Function1 callback = (Function1) flag;
                r0.o_2 navHost = (r0.o_2) value;

                r0.k a1 = binding.a;

                navHost.h = holder;
                navHost.i = l;
                navHost.c = state;
                navHost.d = callback;

                // With no a1, fields e, f and g are all left null.
                navHost.e = a1 != null ? a1.G : null;
                navHost.f = a1 != null ? a1.H : null;

                o2.o2_2 obj = a1 != null ? (o2.o2_2) n2.f_2.h(a1, o2.n1_2.s) : absentController;
                navHost.g = obj;

                return unit;
            }
            default: {
                BooleanRef booleanRef = (BooleanRef) flag;
                ArrayList arrayList = (ArrayList) entries;
                IntRef intRef = (IntRef) indexHolder;
                t5.f_2 navigatorRef = (t5.f_2) navigator;
                Bundle state = (Bundle) arguments;

                q5.d_2 entry = (q5.d_2) value;

                Intrinsics.checkNotNullParameter(entry, "entry");
                // The flag is set even when the entry is not in the list.
                booleanRef.element = true;

                int indexOfEntry = arrayList.indexOf(entry);

                List list;

                if (indexOfEntry != -1) {
                    int i2 = intRef.element;

                    // Takes entries from the saved start through this entry. Example: start 2 and
                    // entry at 4 give items 2–4, and the next start is 5. Entries must arrive in
                    // list order.
                    list = arrayList.subList(i2, indexOfEntry + 1);

                    intRef.element = indexOfEntry + 1;
                } else {
                    // An unknown entry gets an empty list and leaves the start unchanged.
                    list = EmptyList.INSTANCE;
                }
                navigatorRef.a(entry.s, state, entry, list);

                return unit;
            }
        }
    }

    /**
     * Typed constructor for kind 4, handled by the default case.
     */
    public ActionDispatcher(BooleanRef flag, ArrayList entries, IntRef indexHolder, t5.f_2 navigator, Bundle arguments) {
        this.kind = 4;
        this.flag = flag;
        this.entries = entries;
        this.indexHolder = indexHolder;
        this.navigator = navigator;
        this.arguments = arguments;
    }

}
