package app.license

import androidx.lifecycle.ViewModel

/**
 * The settings screen's state: the sync switches (received messages, call log) and whether to
 * offer the default-SMS dialog, from the stored settings.
 */
class SettingsViewModel(@JvmField val settingsRepository: SettingsRepository) : ViewModel() {
    @JvmField
    val syncReceivedFlow = settingsRepository.syncReceivedFlow

    @JvmField
    val syncCallLogFlow = settingsRepository.syncCallLogFlow

    @JvmField
    val showSetDefaultDialogFlow = settingsRepository.showSetDefaultDialogFlow
}
