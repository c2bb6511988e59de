package app.license

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The live log: the main screen shows its lines and device syncs send them.
 */
class LogBuffer {
    @JvmField
    val logFlow = MutableStateFlow<List<String>>(emptyList())

    fun appendLog(message: String) = logFlow.update { it + message }

    fun log(message: String) = appendLog(message)

    fun getLogs() = logFlow
}
