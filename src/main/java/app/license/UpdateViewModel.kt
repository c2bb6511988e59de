/*
 * Asks the user's server for an app update at most about once a day, gated by a stored timestamp.
 * It returns null when the gate blocks the request or the request fails.
 */
package app.license

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import app.di.ApiService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.melverex.smsgateway.data.model.LoggedInUser
import org.melverex.smsgateway.data.model.Update
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

class UpdateViewModel(
    application: Application, val okHttpClient: OkHttpClient,
    private val settingsRepository: SettingsRepository, private val gsonConverterFactory: GsonConverterFactory
) :
    AndroidViewModel(application) {

    suspend fun checkForUpdate(user: LoggedInUser): Update? {
        val currentTime = System.currentTimeMillis()
        val lastVerified = settingsRepository.licenseVerifiedAtFlow.first()
        // True when less than 86,400,000 ms have passed since lastVerified. For example, a value
        // stored 10 hours ago skips the request and returns null.
        val day = currentTime - lastVerified < TimeUnit.DAYS.toMillis(1)
        if (day) return null

        val version = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(user.serverUrl)
            .addConverterFactory(gsonConverterFactory)
            .build().create(ApiService::class.java)

        val result = version.getAppUpdate("Bearer " + user.token)
        // A failed response leaves the stored time untouched, so the next call tries again.
        if (!result.isSuccessful)
            return null

        val time = Date().time
        // The time is stored only after a successful response, on the repository's IO dispatcher.
        // The returned body may still be null.
        withContext(settingsRepository.ioDispatcher) {
            settingsRepository.dataStore.edit { it[settingsRepository.longValueKey] = time }
        }
        return result.body()
    }
}
