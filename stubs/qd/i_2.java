/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name: one type
 * with it; w is invokeSuspend.
 */
package qd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract Object w(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return w(result);
    }
}
