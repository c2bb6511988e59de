/* Stand-in for Compose material3's SnackbarHostState: showSnackbar shows the message for four
 * seconds (short duration), one message at a time; y0.f3_2 is this type under its obfuscated
 * name. */
package androidx.compose.material3

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class SnackbarHostState {
    private val current = b1.o1_2(null)
    private val mutex = Mutex()

    /** the message showing, or null */
    fun message(): String? = current.value as String?

    suspend fun showSnackbar(message: String) = mutex.withLock {
        current.value = message
        try {
            delay(4000)
        } finally {
            current.value = null
        }
    }
}
