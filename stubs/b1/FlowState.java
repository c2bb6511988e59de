/* Part of the Compose stand-in (collectAsState): a state that follows a flow, collected on the
 * composition's main-thread scope until forgotten. */
package b1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowState extends o1_2 implements Forget {
    private final CompositionScope scope = new CompositionScope();

    FlowState(Object flow, Object initial) {
        super(flow instanceof StateFlow ? ((StateFlow<?>) flow).getValue() : initial);
        if (flow instanceof Flow) {
            FlowCollector<Object> collector = new FlowCollector<Object>() {
                @Override
                public Object emit(Object value, Continuation<? super Unit> continuation) {
                    setValue(value);
                    return Unit.INSTANCE;
                }
            };
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> ((Flow<Object>) flow).collect(collector, (Continuation) continuation));
        }
    }

    /** collectAsState: the state remembered at the caller's slot, made on the first pass */
    public static FlowState of(Object flow, Object initial, r_2 composer) {
        Object remembered = composer.K();
        if (remembered instanceof FlowState) {
            return (FlowState) remembered;
        }
        FlowState state = new FlowState(flow, initial);
        composer.g0(state);
        return state;
    }

    @Override
    public void forget() {
        scope.forget();
    }
}
