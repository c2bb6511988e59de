/*
 * Saves the state that DraggableState.drag needs while it is suspended. When the frame is resumed,
 * it stores the result, marks itself as resumed and calls drag again with itself as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.FloatRef;

public final class DragContinuation extends ContinuationImpl {
    public final DraggableState owner;
    public FloatRef offsetRef;
    public Object result;
    public LayoutState state;
    public float accumulated;
    /**
     * Holds the resume label, and invokeSuspend sets its sign bit on every resume.
     */
    public int labelBits;

    public DragContinuation(DraggableState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        labelBits |= Integer.MIN_VALUE;
        DraggableState owner = this.owner;

        return DraggableState.drag(owner, null, null, 0.0f, 0.0f, this);
    }
}
