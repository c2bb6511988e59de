/*
 * Sends queued campaigns one at a time until none are left, then stops the hosting service. Each
 * pass re-runs one ObjectBox query for the first Queued campaign, fetches its messages or USSD
 * pulls from the server and gives each response to a CampaignSendJob. The job shares progress with
 * this loop through Ref holders, so both sides read and write the same counters and stop flag. A
 * campaign leaves the queue when it is marked Succeeded or Failed or is removed, which lets the
 * next query pick up the following one.
 */
package app.sync

import app.di.ApiService
import io.objectbox.query.QueryBuilder
import kotlin.jvm.internal.Ref
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Campaign
import org.melverex.smsgateway.data.model.CampaignStatus
import org.melverex.smsgateway.data.model.CampaignType
import org.melverex.smsgateway.data.model.Campaign_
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
        // Prioritized campaigns come first, and ties are taken in ascending id order, so older
        // campaigns of equal priority go first.
        val campaignQuery = campaignBox.query(Campaign_.status.equal(CampaignStatus.Queued.ordinal.toLong()))
            .order(Campaign_.prioritize, QueryBuilder.DESCENDING)
            .order(Campaign_.id)
            .build()

        campaigns@ while (true) {
            // The query is run again on each pass, so status changes made during the previous
            // campaign decide what comes next.
            val campaignObject = campaignQuery.find().firstOrNull() ?: break@campaigns
            // Stop flags are reset for each campaign so that an earlier stop does not end this
            // one.
            // The pause flag (service.stopped) is left as it is, so a paused gateway stays paused.
            SendCampaignsService.campaignRunning = false
            // Shared with CampaignSendJob, which counts what it sends and raises the stop flag.
            val sentCount = Ref.IntRef()
            val totalCount = Ref.ObjectRef<Any?>()
            val retryCount = Ref.IntRef()
            val stopped = Ref.BooleanRef()
            val campaignHolder = Ref.ObjectRef<Any?>().apply { element = campaignObject }
            // The delay is stored as "min-max" seconds, so "5-10" gives 5 and 10. A part that is
            // not a number throws NumberFormatException.
            val delayRange = campaignObject.delay.split(Regex("-"))
            val delayMin = delayRange.first().toInt()
            val delayMax = delayRange.last().toInt()

            // Keep requesting until every message of the campaign has been handled
            do {
                // A missing login ends all sending, not just this campaign, and control falls
                // through to stopSelf.
                val login = service.loginRepository.state.value ?: break@campaigns
                val token = login.token

                service.logger.appendLog(service.getString(R.string.log_sending_campaign, campaignObject.id))

                // The client is rebuilt on each request because the base URL comes from the
                // current login, which may have changed.
                val apiService = Retrofit.Builder().apply {
                    baseUrl(login.serverUrl)
                    client(service.okHttpClient)
                    addConverterFactory(service.gsonConverterFactory)
                }.build().create(ApiService::class.java)

                // The bound run reference handles one API response, using the shared Ref holders
                // to record progress.
                val responseHandler = CampaignSendJob(
                    retryCount, sentCount, totalCount, service, campaignHolder, campaignBox, stopped,
                    campaignQuery, apiService, login, delayMin, delayMax
                )::run

                try {
                    if (campaignObject.type == CampaignType.USSDPull) {
                        responseHandler(
                            apiService.getCampaignUssdPulls("Bearer $token", login.deviceId, campaignObject.id)
                        )
                    } else {
                        responseHandler(
                            apiService.getCampaignMessages("Bearer $token", login.deviceId, campaignObject.id)
                        )
                    }

                    if (stopped.element) break

                    // totalCount is set by the job, so this only matches once the server's total
                    // is known and every message has been sent.
                    if (sentCount.element == totalCount.element) {
                        campaignObject.status = CampaignStatus.Succeeded
                        campaignBox.put(campaignObject)
                    }
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val code = e.code()
                        if (code == 404) {
                            campaignBox.remove(campaignObject)
                            break
                        }
                        if (code == 401) {
                            service.loginRepository.logout()
                            break
                        }
                        // Retry up to three times unless access is forbidden
                        if (code != 403 && ++retryCount.element < 3) continue
                    }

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
            } while (sentCount.element != totalCount.element)

            // A removed campaign reads as Queued here, so only a campaign whose status actually
            // changed triggers a status sync.
            if ((campaignBox.get(campaignObject.id)?.status ?: CampaignStatus.Queued) != CampaignStatus.Queued) {
                SyncCampaignsStatusService.enqueueWork(service.applicationContext)
            }

            // The running total is saved after each campaign so it survives if the service is
            // killed later.
            service.sharedPreferences.edit().putInt("PREF_TOTAL_MESSAGES_SENT", service.totalMessagesSent).apply()
        }

        // Reached only when the queue is empty or the login is gone.
        service.stopSelf()
    }

}
