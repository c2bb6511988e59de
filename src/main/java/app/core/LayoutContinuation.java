/*
 * Keeps the callback and the state holder of ScrollCoroutines.scrollToTarget across suspension. On
 * resume, it stores the result, sets the sign bit of the label and calls scrollToTarget again with
 * itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LayoutContinuation extends ContinuationImpl {
    public Function1 callback;
    public h2.n0_2 stateHolder;
    public Object result;
    public int labelBits;

    public LayoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        labelBits |= Integer.MIN_VALUE;
        return ScrollCoroutines.scrollToTarget(null, 0L, null, this);
    }
}
