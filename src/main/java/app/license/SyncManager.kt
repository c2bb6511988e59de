/*
 * Keeps the logged-in device user in a state flow and mirrors it into DataStore preferences, so
 * the user survives restarts. The constructor rebuilds the user from stored values, and
 * registerDevice stores the user returned by a successful registration. sendPending checks the
 * license for the current user and, on success, clears the state, the preferences and every
 * ObjectBox object.
 */
package app.license

import android.content.Context
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import io.objectbox.BoxStore
import org.melverex.smsgateway.data.model.Device
import org.melverex.smsgateway.data.model.LoggedInUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class SyncManager(
    val context: Context,
    val settings: SettingsRepository,
    val repository: LicenseRepository,
    val boxStore: BoxStore
) {
    val state = MutableStateFlow<LoggedInUser?>(null)
    // Other names callers use for the login state and for logout (sendPending).
    val loginState get() = state
    val currentUser get() = state
    fun getLoggedInUser() = state

    init {
        // Restores the user a passed login stored (storeUser), before anything reads the state.
        runBlocking {
            // Blocks the constructing thread until each settings flow yields its first value.
            val deviceId = settings.deviceIdFlow.first()
            val token = settings.tokenFlow.first()
            val serverUrl = settings.serverUrlFlow.first()
            val licenseCode = settings.licenseCodeFlow.first()
            // If any of the four values is missing, the state stays null and no partial user is
            // built.
            if (deviceId != null && token != null && serverUrl != null && licenseCode != null) {
                state.value = LoggedInUser(deviceId, token, serverUrl, licenseCode)
            }
        }
    }
    
    suspend fun clearData() {
        state.value = null
        settings.dataStore.edit(ClearSettingsAction(settings, null, 0))
        boxStore.removeAllObjects()
    }

    suspend fun registerDevice(
        token: String,
        deviceId: String,
        serverUrl: String,
        phone: String,
        licenseCode: String
    ): SyncResult {
        val deviceSN: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceInfo = Device.Companion.getDevice(context)
        val result = repository.register(token, deviceId, serverUrl, phone, deviceSN, licenseCode, deviceInfo)
        // Only a SuccessResult is stored, and any other result is returned unchanged without
        // touching the state.
        if (result is SuccessResult) {
            storeUser(result.data as LoggedInUser)
        }
        return result
    }
    
    suspend fun logout() = sendPending()

    suspend fun sendPending(): SyncResult {
        val pending = state.value
        // With no user there is nothing to check, so this reports success without calling the
        // repository or clearing anything.
        if (pending == null) {
            return SuccessResult(true)
        }
        val result = repository.checkLicense(pending)
        if (result is SuccessResult) {
            clearData()
        }
        return result
    }

    suspend fun storeUser(user: LoggedInUser) {
        // The state is set before the four preference edits, so collectors see the new user even
        // if a later edit throws.
        state.value = user
        settings.dataStore.edit(
            SaveLongAction(settings, user.deviceId, null, 0)
        )
        settings.dataStore.edit(
            SaveStringAction(settings, user.token, null, 2)
        )
        settings.dataStore.edit(
            SaveStringAction(settings, user.serverUrl, null, 1)
        )
        settings.dataStore.edit(
            SaveStringAction(settings, user.licenseCode, null, 0)
        )
    }
}
