/*
 * Keeps the state of DraggableState.pointer across suspension: the owner, the layout state, two
 * object Refs and a float Ref. On resume, it stores the result, sets the sign bit of the label and
 * calls pointer again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PointerContinuation extends ContinuationImpl {
    public DraggableState owner;
    public Object result;
    public ObjectRef ref;
    public LayoutState state;
    public int labelBits;
    public FloatRef offsetRef;
    public ObjectRef ref2;

    public PointerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        labelBits |= Integer.MIN_VALUE;
        return DraggableState.pointer(null, null, null, null, null, 0L, this);
    }
}
