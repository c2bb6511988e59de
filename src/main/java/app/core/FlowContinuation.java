/*
 * Keeps the state of ScrollCoroutines.settle across suspension in the holder and the two Ref
 * cells. On resume, it records the result, sets the sign bit of the label and calls settle again
 * with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FlowContinuation extends ContinuationImpl {
    public h2.v_2 stateHolder;
    public Object result;
    public ObjectRef velocityTracker;
    public BooleanRef animationSpec;
    public int labelBits;

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        labelBits |= Integer.MIN_VALUE;
        return ScrollCoroutines.settle(null, 0L, this);
    }
}
