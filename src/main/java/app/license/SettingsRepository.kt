package app.license

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's settings and the stored user, kept in a Preferences DataStore. Each flow reads one
 * setting through SettingsReader, whose index picks the key and the default.
 */
class SettingsRepository(context: Context) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    // One DataStore per file for the whole process, as DataStore requires.
    val dataStore: DataStore<Preferences> =
        File(context.filesDir, "datastore/settings.preferences_pb").absolutePath.let { path ->
            stores.getOrPut(path) {
                PreferenceDataStoreFactory.create(scope = CoroutineScope(ioDispatcher + SupervisorJob())) { File(path) }
            }
        }

    val flagKey = booleanPreferencesKey("sync_call_log")
    val toggleKey = booleanPreferencesKey("sync_received")
    val valueKey = longPreferencesKey("device_id")
    val textKey = stringPreferencesKey("token")
    val entryKey = stringPreferencesKey("server_url")
    val dataKey = stringPreferencesKey("license_code")
    val switchKey = booleanPreferencesKey("show_set_default_dialog")
    val numberKey = longPreferencesKey("license_check_time")
    val longValueKey = longPreferencesKey("license_verified_at")

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(index: Int): Flow<T> =
        flow { dataStore.data.collect(SettingsReader(this as kotlinx.coroutines.flow.FlowCollector<Any?>, this@SettingsRepository, index)) }

    val syncCallLogFlow: Flow<Boolean> = read(0)
    val syncReceivedFlow: Flow<Boolean> = read(1)
    // Incoming messages are taken in only while this setting is on.
    val gatewayEnabled: Flow<Boolean> get() = syncReceivedFlow
    val deviceIdFlow: Flow<Long?> = read(2)
    val tokenFlow: Flow<String?> = read(3)
    val serverUrlFlow: Flow<String?> = read(4)
    val licenseCodeFlow: Flow<String?> = read(5)
    val showSetDefaultDialogFlow: Flow<Boolean> = read(6)
    val licenseVerifiedAtFlow: Flow<Long> = read(8)

    fun getLicenseCheckTime(): Flow<Long> = read(7)

    suspend fun setLicenseCheckTime(time: Long) {
        dataStore.edit { it[numberKey] = time }
    }

    /** Sets the sync-received-messages setting (what 1) or the sync-call-log setting (any other). */
    suspend fun runAction(force: Boolean, what: Int) {
        dataStore.edit { it[if (what == 1) toggleKey else flagKey] = force }
    }

    private companion object {
        val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}

/** Clears every setting, the stored user with them. */
class ClearSettingsAction(val settings: SettingsRepository, unused: Any?, val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) = prefs.clear()
}

/** Stores the logged-in device id. */
class SaveLongAction(val settings: SettingsRepository, val value: Long, unused: Any?, val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[settings.valueKey] = value
    }
}

/** Stores the token (kind 2), the server URL (kind 1) or the licence code (kind 0) of the logged-in user. */
class SaveStringAction(val settings: SettingsRepository, val value: String, unused: Any?, val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[if (kind == 2) settings.textKey else if (kind == 1) settings.entryKey else settings.dataKey] = value
    }
}
