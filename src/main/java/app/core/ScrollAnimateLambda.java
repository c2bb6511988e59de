/*
 * A two-argument suspend lambda that, given a ScrollStateHolder, asks the holder's LayoutState to
 * animate toward its current target over the stored duration.
 */
package app.core;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollAnimateLambda extends SuspendLambda implements Function2 {
    public final long duration;
    public Object state;

    public ScrollAnimateLambda(long duration, Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Builds a fresh copy bound to the state through create, then runs its body once with
        // Unit. Unit is returned whatever the body yields.
        ScrollAnimateLambda lambda = (ScrollAnimateLambda) create((ScrollStateHolder) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        // Each copy keeps the same duration, so one instance can be reused for many states.
        ScrollAnimateLambda lambda = new ScrollAnimateLambda(duration, continuation);
        lambda.state = state;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        ScrollStateHolder stateHolder = (ScrollStateHolder) state;
        LayoutState animation = stateHolder.animation;
        animation.animate(animation.target, duration, 1);
        return Unit.INSTANCE;
    }
}
