/* Part of the Compose stand-in: the coroutine scope of a composition (rememberCoroutineScope),
 * on the main thread, cancelled when forgotten. */
package b1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class CompositionScope implements je.u_2, Forget {
    private final CoroutineContext context =
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void forget() {
        JobKt.cancel(context, null);
    }
}
