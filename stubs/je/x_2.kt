/* Stand-in for kotlinx.coroutines' builders (BuildersKt) under their obfuscated name; hands on to them:
 * v is launch (the int is the defaults mask of context and start). */
package je

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object x_2 {
    /** launch */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Function2<*, *, *>, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start as? CoroutineStart ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit)
}
