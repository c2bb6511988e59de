/* Stand-in for kotlinx.coroutines' builders (BuildersKt) under their obfuscated name; hands on to them:
 * A is runBlocking, v is launch (the int is the defaults mask of context and start), E is withContext. */
package je

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking

object x_2 {
    /** runBlocking */
    @JvmStatic
    fun <T> A(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    /** launch */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Function2<*, *, *>, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start as? CoroutineStart ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit)

    /** withContext */
    @JvmStatic
    suspend fun <T> E(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
