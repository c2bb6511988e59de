/*
 * Sends one page of campaign items, USSD pulls or messages, from a paged server response, one at a
 * time through the send service. Progress and control state live in Ref holders passed in by the
 * caller: the retry, sent and total counts, the current campaign and the stop flag, so later pages
 * of the same run continue from them. Before each item the campaign is reloaded to decide whether
 * to cancel it, yield to prioritized campaigns, stall it outside its active time, or wait while
 * the service is stopped. On a stop, the unsent IDs are reported to the server and the method
 * returns. After each send it logs progress, updates the notification and may wait a random delay.
 */
package app.sync

import app.di.ApiService
import paging.PagedResponse
import com.google.gson.Gson
import io.objectbox.Box
import io.objectbox.query.Query
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Campaign
import org.melverex.smsgateway.data.model.CampaignStatus
import org.melverex.smsgateway.data.model.LoggedInUser
import org.melverex.smsgateway.data.model.Message
import org.melverex.smsgateway.data.model.UssdPull
import org.melverex.smsgateway.data.request.StopCampaignRequest
import org.melverex.smsgateway.services.SendCampaignsService

class CampaignSendJob(
    private val retryCount: Ref.IntRef,
    private val sentCount: Ref.IntRef,
    private val totalCount: Ref.ObjectRef<Any?>,
    private val sendService: SendCampaignsService,
    private val campaignHolder: Ref.ObjectRef<Any?>,
    private val campaignDao: Box<Campaign>,
    private val campaignStopFlag: Ref.BooleanRef,
    private val campaignQuery: Query<Campaign>,
    private val campaignApi: ApiService,
    private val campaignCredentials: LoggedInUser,
    private val delayMin: Int,
    private val delayMax: Int
) {
    /**
     * A 503 stalls the campaign instead of failing, while any other unsuccessful code throws
     * HttpException to the caller.
     */
    suspend fun run(response: Response<out PagedResponse<out List<Any>>>) {
            if (!response.isSuccessful) {
                if (response.code() == 503) {
                    campaignStopFlag.element = true
                    // campaignHolder must already hold a Campaign, or this cast throws.
                    val campaign = campaignHolder.element as Campaign
                    campaign.status = CampaignStatus.Stalled
                    // With no Retry-After header, resumeAt becomes null. A value not in this
                    // pattern makes parse throw ParseException.
                    val retryAfter =
                        response.headers()["Retry-After"]?.let {
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.ENGLISH
                            ).parse(it)
                        }
                    campaign.resumeAt = retryAfter
                    campaignDao.put(campaign)
                    return
                } else {
                    throw HttpException(response)
                }
            }
            // A successful page resets the caller's retry counter.
            retryCount.element = 0
            val data = response.body()!!
            if (sentCount.element == 0) {
                // The total is taken from the page meta only while none is set, so a total already
                // held is kept.
                totalCount.element = totalCount.element ?: data.meta.total
                sendService.updateProgressNotification(
                    totalCount.element as Int,
                    sentCount.element,
                )
            }
            for ((index, msg) in data.data.withIndex()) {
                // Without a logged-in state the loop ends, and no stop request is sent for the
                // remaining items.
                sendService.loginRepository.state.value ?: break

                var campaign = campaignHolder.element as Campaign
                // Keeps re-checking the campaign state, once a second, while sending is paused
                while (true) {
                    // The campaign is read again before each message and on each check while
                    // paused, so that status changes stored elsewhere are seen.
                    campaign = campaignDao.get(campaign.id)
                    campaignHolder.element = campaign

                    // The check below turns this flag into a Cancelled status.
                    if (campaign.status == CampaignStatus.Cancelling) {
                        SendCampaignsService.campaignRunning = true
                    }

                    if (SendCampaignsService.campaignRunning) {
                        campaignStopFlag.element = true
                        campaign.status = CampaignStatus.Cancelled
                        campaignDao.put(campaign)
                    } else {
                        if (!campaign.isPrioritize) {
                            // Every campaign returned by the query is counted, and any prioritized
                            // one makes a non-prioritized campaign give way.
                            val count = campaignQuery.find().count { it.isPrioritize }
                            if (count > 0) {
                                sendService.logger.appendLog(
                                    sendService.resources.getQuantityString(
                                        R.plurals.log_number_of_prioritized_campaigns_in_queue,
                                        count,
                                        count,
                                    ),
                                )
                                campaignStopFlag.element = true
                            }
                        }
                        if (!campaign.isActiveNow) {
                            campaignStopFlag.element = true
                            campaign.status = CampaignStatus.Stalled
                            // resumeAt comes from computeNextRun, so the stalled campaign stores
                            // when it may run again.
                            campaign.resumeAt = campaign.computeNextRun()
                            campaignDao.put(campaign)
                        }
                    }

                    if (campaignStopFlag.element) {
                        // Sends the ID of the current item and of each later item in this page. At
                        // index 3 of 10 items, 7 IDs are sent. Any item that is neither UssdPull
                        // nor Message fails the cast.
                        campaignApi.stopCampaign(
                            "Bearer ${campaignCredentials.token}",
                            campaignCredentials.deviceId,
                            campaign.id,
                            StopCampaignRequest(
                                data.data
                                    .subList(index, data.data.size)
                                    .map { if (it is UssdPull) it.id else (it as Message).id },
                            ),
                        )
                        return
                    } else if (!sendService.stopped) {
                        break
                    }
                    delay(1000)
                }

                Timber.d(Gson().toJson(msg))
                when (msg) {
                    is UssdPull -> {
                        sendService.sendUssdPull(msg)
                    }

                    is Message -> {
                        sendService.sendMessage(msg)
                    }
                }
                // The count grows after the send call returns, and the notification shows it
                // against the total.
                sentCount.element++
                sendService.logger.appendLog("Sent: ${sentCount.element}/${totalCount.element}")
                sendService.updateProgressNotification(
                    totalCount.element as Int,
                    sentCount.element,
                )

                // With delayMin at 0 or below, the next item is sent at once.
                if (delayMin > 0) {
                    // The range is inclusive. With 5 and 10, the wait is 5 to 10 seconds. If
                    // delayMax is below delayMin, the range is empty and random() throws.
                    val seconds = (delayMin..delayMax).random()
                    sendService.logger.appendLog(
                        sendService.resources.getQuantityString(
                            R.plurals.log_delay,
                            seconds,
                            seconds,
                        ),
                    )
                    delay(TimeUnit.SECONDS.toMillis(seconds.toLong()))
                }
            }
    }
}
