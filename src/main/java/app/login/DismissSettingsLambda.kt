package app.login

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.license.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Dismissing the default-SMS dialog: the app stops offering it (the stored setting).
 */
class DismissSettingsLambda(private val settingsViewModel: SettingsViewModel, private val kind: Int) : xd.a_2<Unit> {
    override fun a() {
        val settings = settingsViewModel.settingsRepository
        settingsViewModel.viewModelScope.launch { settings.dataStore.edit { it[settings.switchKey] = false } }
    }
}
