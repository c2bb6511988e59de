package app.sms.receive

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.SmsUtils
import app.mms.MmsHelper
import kotlinx.coroutines.flow.first
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.ReceivedMessage
import org.melverex.smsgateway.receivers.MmsReceiver
import org.melverex.smsgateway.services.SyncReceivedMessagesService
import java.io.File

/**
 * Body of MmsReceiver: the platform has downloaded an MMS into the cache file WapPushReceiver
 * named. The MMS is stored in the provider's inbox, kept as a received message with its
 * attachments and handed to SyncReceivedMessagesService; the cache file is deleted either way.
 */
class MmsDownloadedAction(
    private val intent: Intent,
    private val context: Context,
    private val receiver: MmsReceiver,
    completion: Any?,
) {
    suspend fun invoke(pendingResult: BroadcastReceiver.PendingResult?) {
        if (intent.action != ACTION_MMS_DOWNLOADED) return
        val file = File(intent.getStringExtra("file_path") ?: return)
        try {
            // The platform reports the outcome of the download as the broadcast's result code.
            if (pendingResult != null && pendingResult.resultCode != Activity.RESULT_OK) return
            val uri = MmsHelper.persistDownloadResponse(
                context,
                file.readBytes(),
                intent.getStringExtra("location_url"),
                intent.getIntExtra("subscription_id", -1),
            )
            if (uri == null) {
                receiver.logger.log(context.getString(R.string.log_error_writing_mms_data))
                return
            }
            if (!receiver.settingsRepository.gatewayEnabled.first() || receiver.loginRepository.currentUser.value == null) return
            val message = SmsUtils.readMmsMessage(context, uri) ?: return
            // Stored once: GetCampaignsService's inbox scan (ReceivedMmsSyncJob) may have stored it already.
            if (receiver.boxStore.boxFor(ReceivedMessage::class.java).query().build().find().any { it.messageId == message.messageId }) return
            receiver.logger.log(
                context.getString(R.string.log_mms_received, message.mobileNumber, message.simSlot!! + 1, message.receivedAt)
            )
            receiver.boxStore.boxFor(ReceivedMessage::class.java).put(message)
            SyncReceivedMessagesService.start(context)
        } finally {
            file.delete()
        }
    }

    companion object {
        const val ACTION_MMS_DOWNLOADED = "org.melverex.smsgateway.receivers.action.ACTION_MMS_DOWNLOADED"
    }
}
