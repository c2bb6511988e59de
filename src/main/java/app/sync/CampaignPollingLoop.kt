/*
 * Keeps a foreground sync service polling the user's server every 10 seconds for as long as a
 * logged-in user exists. Each pass can re-verify the license, store newly fetched campaigns,
 * refresh the status notification, start the sending service when queued campaigns exist, and
 * upload device info with logs. Error text and the pending count carry over between passes, so
 * notifications change only when something differs. Logging out from inside the loop, or finding
 * no user, ends the loop and stops the service; coroutine cancellation ends it without stopping
 * the service.
 */
package app.sync

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.di.ApiService
import app.di.LicenseApi
import com.google.gson.Gson
import app.network.errors.HttpErrorException
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.melverex.smsgateway.R
import org.melverex.smsgateway.Secrets
import org.melverex.smsgateway.data.model.Campaign
import org.melverex.smsgateway.data.model.CampaignStatus
import org.melverex.smsgateway.data.model.Device
import org.melverex.smsgateway.data.model.Campaign_
import org.melverex.smsgateway.services.GetCampaignsService
import org.melverex.smsgateway.services.SendCampaignsService
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Campaign polling loop run by GetCampaignsService.
 *
 * While a user is logged in, every 10 seconds it:
 * 1. Re-verifies the license once the stored check time has passed
 * 2. Fetches new campaigns and stores them locally
 * 3. Starts SendCampaignsService when queued campaigns exist
 * 4. Syncs the device status at most every 5 minutes
 *
 * The service is stopped when the user is logged out.
 */

suspend fun CoroutineScope.campaignPollingLoop(
    service: GetCampaignsService
) {
    // Catches cancellation only to log that monitoring stopped; on that path stopSelf is skipped.
    try {
        val campaignBox = service.boxStore.boxFor(Campaign::class.java)
        // Remembers the last error message so a repeating failure is notified once, not every 10
        // seconds.
        var lastError: String? = null
        // Zero makes the first pass always sync the device.
        var lastSyncTime: Long = 0
        var lastPendingCount: Int = 0

        while (true) {
            // With no logged-in user the loop breaks and the service stops itself.
            val user = service.loginRepository.getLoggedInUser().value ?: break
            // Rebuilt each pass, so a changed server URL takes effect on the next poll.
            val api = Retrofit.Builder()
                .baseUrl(user.serverUrl)
                .client(service.okHttpClient)
                .addConverterFactory(service.gsonConverterFactory)
                .build()
                .create(ApiService::class.java)
            // Starts from the previous count, so a pass that throws before counting leaves the
            // notification state unchanged.
            var pendingCount = lastPendingCount
            try {
                // Re-verify the license once the stored check time has passed
                if (service.settingsRepository.getLicenseCheckTime().first() <= System.currentTimeMillis()) {
                    val licenseApi = Retrofit.Builder()
                        .baseUrl(Secrets().getLicenseServerUrl(service.applicationContext.packageName))
                        .client(service.okHttpClient)
                        .addConverterFactory(service.gsonConverterFactory)
                        .build()
                        .create(LicenseApi::class.java)
                    val licenseResponse = licenseApi.verifyLicense(
                        "Bearer " + Secrets().getLicenseServerApiKey(service.applicationContext.packageName),
                        user.licenseKey,
                        user.serverUrl
                    )
                    val license = licenseResponse.body()
                    // A failed call, an empty body or a different item id logs the user out and
                    // ends polling.
                    if (!licenseResponse.isSuccessful || license == null || license.itemId != 21419519L) {
                        service.loginRepository.logout()
                        break
                    }
                    // Licenses older than 6 months are checked less often
                    val calendar = Calendar.getInstance()
                    // Example: sold two months ago, plus six months is still ahead, so the next
                    // check is in 7 days; sold eight months ago gives 15 days.
                    calendar.time = license.soldAt
                    calendar.add(Calendar.MONTH, 6)
                    val checkInterval = if (calendar.timeInMillis >= System.currentTimeMillis()) {
                        TimeUnit.DAYS.toMillis(7)
                    } else {
                        TimeUnit.DAYS.toMillis(15)
                    }
                    service.settingsRepository.setLicenseCheckTime(System.currentTimeMillis() + checkInterval)
                }

                val campaignResponse = api.getNewCampaigns("Bearer " + user.token, user.id)
                // Counts queued campaigns already stored, before the newly fetched ones are added
                // below.
                pendingCount = campaignBox.query()
                    .equal(Campaign_.status, CampaignStatus.Queued.ordinal.toLong())
                    .build()
                    .find()
                    .size

                if (!campaignResponse.isSuccessful) {
                    val code = campaignResponse.code()
                    // These codes end the session: logout, then the service stops.
                    if (code == 404 || code == 401) {
                        service.loginRepository.logout()
                        break
                    }
                    val error = HttpErrorException(campaignResponse)
                    // Notify and log only when the error changed
                    if (lastError != error.message) {
                        lastError = error.message
                        if (ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS")
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            service.notificationBuilder
                                .setContentText(lastError)
                                .setStyle(NotificationCompat.BigTextStyle().bigText(lastError))
                            service.notificationManager.notify(1, service.notificationBuilder.build())
                        }
                        service.logger.log(
                            service.getString(R.string.log_error_looking_out_for_new_campaigns, lastError)
                        )
                    }
                } else {
                    // A null body throws here and is logged by the generic catch below.
                    val campaigns = campaignResponse.body()!!
                    if (campaigns.isNotEmpty()) {
                        campaignBox.put(campaigns)
                        pendingCount += campaigns.size
                    }
                    // Example: last pass 3 pending, now 5, so the count notification is refreshed;
                    // it is also refreshed once after recovering from an error.
                    if (pendingCount != lastPendingCount || lastError != null) {
                        lastError = null
                        if (ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS")
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            service.notificationBuilder
                                .setContentText(service.getString(R.string.get_campaigns_notification_text, pendingCount))
                                .setStyle(NotificationCompat.BigTextStyle())
                            service.notificationManager.notify(1, service.notificationBuilder.build())
                        }
                    }
                    if (campaigns.isNotEmpty()) {
                        service.logger.log(
                            service.resources.getQuantityString(
                                R.plurals.log_new_campaigns_found,
                                campaigns.size,
                                campaigns.size
                            )
                        )
                    }
                    Timber.d(Gson().toJson(campaigns))
                }

                // Start sending when queued campaigns exist and the sender is not running yet
                if (pendingCount > 0) {
                    val activityManager = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
                    // Matching by class name avoids starting a second sender while one already
                    // runs.
                    if (runningServices.none { SendCampaignsService::class.java.name == it.service.className }) {
                        val intent = Intent(service.applicationContext, SendCampaignsService::class.java)
                        // From Android O a service started from the background must use
                        // startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            service.startForegroundService(intent)
                        } else {
                            service.startService(intent)
                        }
                    }
                }

                // Sync the device status at most every 5 minutes
                if (System.currentTimeMillis() - lastSyncTime > TimeUnit.MINUTES.toMillis(5)) {
                    val device = Device.Companion.getDevice(service.applicationContext)
                    val logs = service.logger.getLogs().value
                    // Log lines are joined with newlines; with no logs the field is null.
                    device.logs = logs?.joinToString("\n")
                    val syncResponse = api.syncDevice("Bearer " + user.token, user.id, device)
                    if (syncResponse.isSuccessful) {
                        lastSyncTime = System.currentTimeMillis()
                    } else {
                        service.logger.log(
                            service.getString(R.string.log_failed_to_sync_device, HttpErrorException(syncResponse).message)
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation reaches the outer handler instead of being swallowed as
                // an ordinary error.
                throw e
            } catch (e: Exception) {
                // Other failures are logged and polling continues with the next pass.
                e.localizedMessage?.let { service.logger.log(it) }
            }
            // Runs even after an exception, carrying the last known count into the next
            // comparison.
            lastPendingCount = pendingCount

            // Wait before next poll
            delay(TimeUnit.SECONDS.toMillis(10))
        }
        // Reached only through a break, after logout or when no user is logged in.
        service.stopSelf()
    } catch (e: CancellationException) {
        service.logger.log(service.getString(R.string.log_campaign_monitoring_stopped))
    }
}
