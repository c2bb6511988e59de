/*
 * Uploads the received messages stored on the device to the server, one multipart request per
 * message, while holding a short partial wake lock. sync() reads the logged-in user, builds a
 * Retrofit API client for that user's server URL, then walks the stored ReceivedMessage records in
 * turn. A successful upload removes the record, and also the MMS and its attachment records when
 * it has a messageId. A 401 clears login data and ends the run, while other failures are logged
 * and reported through ServiceHelper.onSyncFailure before the loop moves on. The finally block
 * always releases the lock if held and stops the service with this job's startId.
 */
package app.sync

import android.content.Context
import android.os.PowerManager
import app.di.ApiService
import app.di.SmsUtils
import app.worker.ServiceHelper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import okhttp3.MultipartBody
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Attachment
import org.melverex.smsgateway.data.model.ReceivedMessage
import org.melverex.smsgateway.services.SyncReceivedMessagesService
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * startId ties this job to one service start, so stopSelf(startId) in the finally block matches
 * the start request that launched it.
 */
internal class SyncReceivedMessagesJob(
    private val service: SyncReceivedMessagesService,
    private val startId: Int
) {
    suspend fun sync() {
        val powerManager = service.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "SyncMessagesStatusService::WakeLock"
        )
        // The 10-second timeout lets the lock lapse on its own if sync runs long; the finally
        // block releases it while it is still held.
        wakeLock.acquire(TimeUnit.SECONDS.toMillis(10))
        try {
            val user = service.loginRepository.state.value
            // With nobody logged in nothing is uploaded, but the finally block still releases the
            // lock and stops the service.
            if (user == null) {
                return
            }
            val messagesBox = service.boxStore.boxFor(ReceivedMessage::class.java)
            // All stored messages are loaded at once; when the box is empty the loop does nothing
            // and the job goes straight to cleanup.
            val messages = messagesBox.query().build().find()
            val builder = Retrofit.Builder()
            builder.baseUrl(user.serverUrl)
            builder.client(service.okHttpClient)
            builder.addConverterFactory(service.gsonConverterFactory)
            val api = builder.build().create(ApiService::class.java)
            for (message in messages) {
                if (message == null) continue
                service.logger.appendLog(
                    service.getString(
                        R.string.log_syncing_received_message,
                        message.id
                    )
                )
                try {
                    // Z writes the time zone as a numeric offset such as +0200; Locale.US keeps
                    // the digits ASCII whatever the device locale is.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    // sentAt is force-unwrapped, so a message without it throws here, and the
                    // catch below logs that message as failed and goes on to the next.
                    val fields = arrayListOf(
                        MultipartBody.Part.createFormData("mobile_number", message.mobileNumber.toString()),
                        MultipartBody.Part.createFormData("content", message.content ?: ""),
                        MultipartBody.Part.createFormData("sim_slot", message.simSlot.toString()),
                        MultipartBody.Part.createFormData("type", message.type.toString()),
                        MultipartBody.Part.createFormData("sent_at", dateFormat.format(message.sentAt!!)),
                        MultipartBody.Part.createFormData("received_at", dateFormat.format(message.receivedAt))
                    )
                    // Every attachment is sent under the same attachments[] field name, with its
                    // bytes supplied by AttachmentDataSource.
                    for (attachment in message.attachments) {
                        fields += MultipartBody.Part.createFormData(
                            "attachments[]",
                            attachment.fileName,
                            AttachmentDataSource(attachment, service)
                        )
                    }
                    val response = api.uploadMessages(
                        authorization = "Bearer ${user.token}",
                        clientId = user.deviceId,
                        fields = fields
                    )
                    val rawResponse = response.raw()
                    if (rawResponse.isSuccessful) {
                        service.logger.appendLog(
                            service.getString(
                                R.string.log_received_message_synced,
                                message.id
                            )
                        )
                        // Only messages with a messageId have the device MMS deleted and their
                        // Attachment records removed.
                        message.messageId?.let {
                            SmsUtils.deleteMmsMessage(service.applicationContext, it)
                            val attachmentsBox = service.boxStore.boxFor(Attachment::class.java)
                            for (attachment in message.attachments) {
                                attachmentsBox.remove(attachment)
                            }
                        }
                        // The record is removed only after a successful upload, so a failed
                        // message stays stored for a later sync to retry.
                        messagesBox.remove(message)

                    } else {
                        // Other error codes are rethrown as HttpException so the catch below logs
                        // them and continues with the next message.
                        if (rawResponse.code != 401) {
                            throw HttpException(response)
                        }
                        // Unauthorized: clear the login data and stop syncing
                        service.loginRepository.clearData()
                        // Returning here skips the remaining messages; the finally block still
                        // runs.
                        return
                    }
                } catch (e: Exception) {
                    // A cancelled sync ends here instead of counting as a failed upload.
                    if (e is CancellationException) throw e
                    service.logger.appendLog(
                        service.getString(
                            R.string.log_received_message_failed_to_sync,
                            message.id, e.localizedMessage
                        )
                    )
                    // Runs once for each message that fails, not once per sync run.
                    ServiceHelper.onSyncFailure(service.applicationContext)
                }
            }
        } finally {
            if (wakeLock.isHeld) wakeLock.release()
            // stopSelf(startId) stops the service only if no newer start request has arrived since
            // this one.
            service.stopSelf(startId)
        }
    }
}
