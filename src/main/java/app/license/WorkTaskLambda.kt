package app.license

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores a settings switch (what 1: sync received messages; 0: sync call log).
 */
class WorkTask(
    private val settingsViewModel: SettingsViewModel,
    private val checked: Boolean,
    completion: Continuation<*>?,
    private val what: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settingsViewModel.settingsRepository.runAction(checked, what)
    }
}
