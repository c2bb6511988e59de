/*
 * Turns a flow of Preferences snapshots into a flow of single setting values. For each snapshot it
 * reads the SettingsRepository key chosen by index and emits the result to the next collector.
 */
package app.license

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Reads the preference selected by index from each snapshot and passes it downstream.
class SettingsReader(
    val next: FlowCollector<Any?>,
    val settings: SettingsRepository,
    val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val s = this.settings
        val prefs = value as Preferences
        // Indices 0, 1 and 6 emit a Boolean with a default when the key is absent (false for 0,
        // true for 1 and 6). Indices 2 to 5 emit the raw value, or null if it is absent. Index 7
        // and any other index emit a Long, defaulting to 0L.
        when (index) {
            0 -> {
                val flag = prefs[s.flagKey] as Boolean?
                next.emit(flag ?: false)
            }
            1 -> {
                val flag = prefs[s.toggleKey] as Boolean?
                next.emit(flag ?: true)
            }
            2 -> next.emit(prefs[s.valueKey])
            3 -> next.emit(prefs[s.textKey])
            4 -> next.emit(prefs[s.entryKey])
            5 -> next.emit(prefs[s.dataKey])
            6 -> {
                val flag = prefs[s.switchKey] as Boolean?
                next.emit(flag ?: true)
            }
            7 -> {
                val number = prefs[s.numberKey] as Long?
                next.emit(number ?: 0L)
            }
            else -> {
                val number = prefs[s.longValueKey] as Long?
                next.emit(number ?: 0L)
            }
        }
    }
}
