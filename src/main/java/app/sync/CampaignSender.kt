package app.sync

import androidx.core.content.edit
import app.di.ApiService
import io.objectbox.query.QueryBuilder
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Campaign
import org.melverex.smsgateway.data.model.CampaignStatus
import org.melverex.smsgateway.data.model.CampaignType
import org.melverex.smsgateway.data.model.Campaign_
import paging.PagedResponse as GetPaginatedResponse
import org.melverex.smsgateway.services.SendCampaignsService
import org.melverex.smsgateway.services.SyncCampaignsStatusService
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Async sender for Campaigns
 */
class CampaignSender(private val service: SendCampaignsService) {

    suspend operator fun invoke() {
        val campaignBox = service.boxStore.boxFor(Campaign::class.java)
        // Only queued campaigns are picked, highest priority first, with equal priorities taken in
        // ascending id order.
        val campaignQuery = campaignBox.query(Campaign_.status.equal(CampaignStatus.Queued.ordinal.toLong()))
            .order(Campaign_.priority, QueryBuilder.DESCENDING)
            .order(Campaign_.id)
            .build()

        campaigns@ while (true) {
            // The query runs again on every pass, so campaigns already marked succeeded, failed or
            // removed drop out. The loop ends when none are queued.
            val campaignObject = campaignQuery.find().firstOrNull() ?: break@campaigns
            // Stop flags are reset for each campaign so that an earlier stop does not end this
            // one.
            SendCampaignsService.campaignRunning = false
            service.stopped = false
            var sentCount = 0
            var totalCount: Int? = null
            var retryCount = 0
            var stopped = false
            // The timezone is stored as "start-end", so "9-17" gives 9 and 17. A part that is not
            // a number throws NumberFormatException.
            val timeZone = campaignObject.timezone.split(Regex("-"))
            val timeStart = timeZone.first().toInt()
            val timeEnd = timeZone.last().toInt()

            // Keep requesting until every message of the campaign has been handled
            do {
                // Losing the login ends all remaining campaigns, not just this one.
                val login = service.loginRepository.state.value ?: break@campaigns
                val token = login.token

                service.logger.appendLog(service.getString(R.string.log_sending_campaign, campaignObject.id))

                // The client is rebuilt on every pass so that it uses the current login's server
                // URL.
                val apiService = Retrofit.Builder().apply {
                    baseUrl(login.serverUrl)
                    client(service.okHttpClient)
                    addConverterFactory(service.gsonConverterFactory)
                }.build().create(ApiService::class.java)

                val responseHandler: suspend (Response<GetPaginatedResponse>) -> Unit = { response ->
                    if (!response.isSuccessful) throw HttpException(response)
                    stopped = service.stopped
                }

                try {
                    if (campaignObject.type == CampaignType.USSDPull) {
                        responseHandler(
                            apiService.getCampaignUssdPulls("Bearer $token", login.userId, campaignObject.id)
                        )
                    } else {
                        responseHandler(
                            apiService.getCampaignMessages("Bearer $token", login.userId, campaignObject.id)
                        )
                    }

                    if (stopped) break

                    if (sentCount == totalCount) {
                        campaignObject.status = CampaignStatus.Succeeded
                        campaignBox.put(campaignObject)
                    }
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val code = e.code()
                        // A 404 means the campaign no longer exists on the server, so it is
                        // deleted locally instead of being marked failed.
                        if (code == 404) {
                            campaignBox.remove(campaignObject)
                            break
                        }
                        // A 401 leaves the campaign queued and logs the user out.
                        if (code == 401) {
                            service.loginRepository.logout()
                            break
                        }
                        // Retry up to three times unless access is forbidden
                        if (code != 403 && ++retryCount < 3) continue
                    }

                    // This is reached on the third HTTP failure in a row (retryCount reaches 3),
                    // or at once for a 403 or any non-HTTP error.
                    service.logger.appendLog(
                        service.getString(
                            R.string.log_campaign_could_not_be_sent,
                            campaignObject.id,
                            e.localizedMessage
                        )
                    )
                    campaignObject.status = CampaignStatus.Failed
                    campaignBox.put(campaignObject)
                    break
                }
            } while (sentCount != totalCount)

            // Stopped or logged-out campaigns stay queued and do not trigger a status sync.
            if (campaignObject.status != CampaignStatus.Queued) {
                SyncCampaignsStatusService.enqueueWork(service.applicationContext)
            }

            service.sharedPreferences.edit { putInt("PREF_TOTAL_MESSAGES_SENT", service.totalMessagesSent) }
        }

        // The service stops once no queued campaign remains or no login exists.
        service.stopSelf()
    }

}
