package app.license

import j5.a0_2
import kotlinx.coroutines.flow.update

/**
 * The live log: the main screen shows its lines and device syncs send them.
 */
class LogBuffer {
    @JvmField
    val logFlow = a0_2<List<String>>(emptyList())

    fun appendLog(message: String) = logFlow.update { it + message }

    fun log(message: String) = appendLog(message)

    fun getLogs() = logFlow
}
