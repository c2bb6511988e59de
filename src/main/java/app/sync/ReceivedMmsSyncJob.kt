package app.sync

import android.net.Uri
import android.provider.Telephony
import app.di.SmsUtils
import com.google.android.mms.pdu_alt.PduHeaders
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.ReceivedMessage
import org.melverex.smsgateway.services.GetCampaignsService
import org.melverex.smsgateway.services.SyncReceivedMessagesService

class ReceivedMmsSyncJob(private val campaignService: GetCampaignsService) {
    suspend fun run() {
        // Holding the shared task queue lock keeps this scan from running at the same time as
        // other work that takes the same lock.
        campaignService.taskQueue.withLock {
            // Nothing is synced while no user is logged in.
            campaignService.loginRepository.state.value ?: return
            if (!campaignService.settingsRepository.syncReceivedFlow.first()) return

            delay(2000)

            campaignService.contentResolver.query(
                Telephony.Mms.CONTENT_URI,
                arrayOf(Telephony.Mms._ID, Telephony.Mms.DATE),
                "${Telephony.Mms.DATE} > ? AND ${Telephony.Mms.MESSAGE_BOX} = ? AND ${Telephony.Mms.MESSAGE_TYPE} = ?",
                arrayOf(campaignService.startEpochSecond.toString(), Telephony.Mms.MESSAGE_BOX_INBOX.toString(), PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF.toString()),
                "${Telephony.Mms.DATE} DESC",
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Mms._ID))
                    val date = cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Mms.DATE))
                    // A message that cannot be read yet is skipped without moving
                    // startEpochSecond; while it is newer than every read one, later runs ask for
                    // it again.
                    val message = SmsUtils.readMmsMessage(campaignService.applicationContext, Uri.parse("content://mms/$id")) ?: continue
                    // Rows arrive newest first, so the first read row moves startEpochSecond to
                    // its date and it never moves back. Later runs ask only for newer rows.
                    // With a start of 100 and rows dated 130 and 120, it becomes 130.
                    campaignService.startEpochSecond = campaignService.startEpochSecond.coerceAtLeast(date)
                    // Stored once: MmsDownloadedAction may have stored this MMS already.
                    if (campaignService.boxStore.boxFor(ReceivedMessage::class.java).query().build().find().any { it.messageId == message.messageId }) continue
                    // The `!!` throws if the message has no SIM slot. Adding 1 logs the slot
                    // counting from one.
                    campaignService.logger.appendLog(
                        campaignService.getString(
                            R.string.log_mms_received,
                            message.mobileNumber,
                            message.simSlot!! + 1,
                            message.receivedAt,
                        ),
                    )
                    campaignService.boxStore.boxFor(ReceivedMessage::class.java).put(message)
                    SyncReceivedMessagesService.start(campaignService.applicationContext)
                }
            }
        }
    }
}
