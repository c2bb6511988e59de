/* Stand-in for kotlinx.coroutines' builders (BuildersKt) under their obfuscated name; hands on to them. */
package je

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object x_2 {
    /** runBlocking */
    @JvmStatic
    fun <T> A(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
