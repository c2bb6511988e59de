/*
 * Runs campaign sending as a foreground service. onCreate posts a progress notification with pause
 * and cancel actions, registers the pause/resume receiver, prepares a partial wake lock and opens
 * the ObjectBox boxes. Each onStartCommand acquires the lock and launches a CampaignSender on an
 * IO coroutine scope, and onDestroy undoes all of this. sendMessage either writes an MMS PDU to a
 * cache file or splits text into SMS parts, hands the result to SmsManager with one-shot broadcast
 * PendingIntents, and can then wait up to 30 s for lastSentMessageId to match. totalMessagesSent
 * is state shared across these steps: it numbers the PendingIntents and is restored from, and
 * saved to, shared preferences.
 */
package org.melverex.smsgateway.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.util.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.mms.pdu_alt.PduBody
import app.sync.NotificationToggleReceiver
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import app.sync.UssdSender
import com.google.android.mms.InvalidHeaderValueException
import io.objectbox.Box
import io.objectbox.BoxStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.converter.gson.GsonConverterFactory
import org.melverex.smsgateway.MainActivity
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Message
import org.melverex.smsgateway.data.model.MessageStatus
import org.melverex.smsgateway.data.model.MessageType
import org.melverex.smsgateway.data.model.MmsPart
import org.melverex.smsgateway.data.model.UssdPull
import org.melverex.smsgateway.data.model.UssdPullStatus
import org.melverex.smsgateway.receivers.MmsSentReceiver
import org.melverex.smsgateway.receivers.SmsDeliveredReceiver
import org.melverex.smsgateway.receivers.SmsSentReceiver
import com.google.android.mms.pdu_alt.CharacterSets
import com.google.android.mms.pdu_alt.EncodedStringValue
import com.google.android.mms.pdu_alt.PduComposer
import com.google.android.mms.pdu_alt.PduHeaders
import com.google.android.mms.pdu_alt.PduPart
import com.google.android.mms.pdu_alt.SendReq
import com.android.mms.dom.smil.parser.SmilXmlSerializer
import com.google.android.mms.smil.SmilHelper
import sync.StatusSync
import app.di.SmsUtils
import timber.log.Timber
import app.sync.CampaignSender

class SendCampaignsService : InjectedService(1) {

    @Inject lateinit var logger: LogBuffer
    @Inject lateinit var loginRepository: SyncManager
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var gsonConverterFactory: GsonConverterFactory
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var boxStore: BoxStore

    /**
     * Built once in onCreate and then reused: updateProgressNotification changes this same
     * builder, so the icon, content intent and actions set in onCreate stay on every progress
     * update.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManagerCompat

    private lateinit var wakeLock: PowerManager.WakeLock
    private lateinit var pauseResumeReceiver: NotificationToggleReceiver
    private lateinit var messageBox: Box<Message>
    private lateinit var ussdPullBox: Box<UssdPull>
    lateinit var sharedPreferences: SharedPreferences

    @JvmField var stopped = false
    /**
     * Restored from PREF_TOTAL_MESSAGES_SENT in onCreate. sendMessage increments it and uses it as
     * the request code of each PendingIntent, so the PendingIntents it creates keep distinct
     * codes, even across service restarts.
     */
    var totalMessagesSent = 0
    /**
     * Uses the IO dispatcher, so the blocking OkHttp execute() and file writes in sendMessage stay
     * off the main thread. onDestroy cancels the scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)

    // MMS related
    private val attachmentCache: ArrayMap<String, MmsPart> = ArrayMap()

    // Adds the platform specific flags to pending intent flags
    private val pendingIntentFlags: (Int) -> Int = { flags ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For example, FLAG_ONE_SHOT becomes FLAG_ONE_SHOT or FLAG_IMMUTABLE from API 23 on,
            // while below API 23 the flags pass through unchanged.
            flags or PendingIntent.FLAG_IMMUTABLE
        } else {
            flags
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        notificationManager = NotificationManagerCompat.from(this)

        val notificationActivityIntent =
            Intent(this@SendCampaignsService, MainActivity::class.java)
        // Request codes 2, 3 and 4 keep the three PendingIntents made in onCreate apart.
        // FLAG_CANCEL_CURRENT drops any matching one left by an earlier instance of the service.
        val notificationActivityPendingIntent = PendingIntent.getActivity(
            this,
            2,
            notificationActivityIntent,
            pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT)
        )

        // Channels exist only from Android O on. Creating a channel whose id already exists does
        // not create a duplicate, so running this in every onCreate is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelTitle: CharSequence =
                getText(R.string.send_campaigns_notification_channel_name)
            val notificationChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_SEND_CAMPAIGNS, notificationChannelTitle,
                    NotificationManager.IMPORTANCE_HIGH
                )

            notificationManager.createNotificationChannel(
                notificationChannel
            )
        }

        notificationBuilder = NotificationCompat.Builder(
            this,
            NOTIFICATION_CHANNEL_SEND_CAMPAIGNS
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOnlyAlertOnce(true)
            .setContentIntent(notificationActivityPendingIntent)

        /* Pending intent for cancel action, executed when user taps cancel action */
        val cancelCampaignIntent = Intent(this, MainActivity::class.java).apply {
            action = "org.melverex.smsgateway.services.action.ACTION_CANCEL_CAMPAIGN"
        }
        val cancelCampaignPendingIntent =
            PendingIntent.getActivity(
                this,
                3,
                cancelCampaignIntent,
                pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT)
            )

        /* Pending intent for pause/resume action, executed when user taps pause/resume action */
        val pauseResumeCampaignIntent = Intent(ACTION_PAUSE_RESUME_CAMPAIGN)
        // The intent is an implicit broadcast that carries only the action. It reaches the
        // receiver registered below through the same ACTION_PAUSE_RESUME_CAMPAIGN filter.
        val pauseResumeCampaignPendingIntent =
            PendingIntent.getBroadcast(
                this,
                4,
                pauseResumeCampaignIntent,
                pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT)
            )

        val pauseNotificationAction = NotificationCompat.Action.Builder(
            R.drawable.ic_stat_pause,
            getString(R.string.send_campaigns_notification_action_pause),
            pauseResumeCampaignPendingIntent
        ).build()

        val resumeNotificationAction = NotificationCompat.Action.Builder(
            R.drawable.ic_stat_resume,
            getString(R.string.send_campaigns_notification_action_resume),
            pauseResumeCampaignPendingIntent
        ).build()

        val cancelNotificationAction = NotificationCompat.Action.Builder(
            R.drawable.ic_stat_cancel,
            getString(R.string.send_campaigns_notification_action_cancel),
            cancelCampaignPendingIntent
        ).build()

        // Only the pause action is attached at first; the resume action goes only to
        // NotificationToggleReceiver. setProgress(100, 0, true) shows an indeterminate bar until
        // the first call to updateProgressNotification.
        notificationBuilder = notificationBuilder
            .setContentTitle(getText(R.string.send_campaigns_notification_title))
            .addAction(pauseNotificationAction)
            .addAction(cancelNotificationAction)
            .setProgress(100, 0, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        // The service goes foreground inside onCreate, before any sending starts. On Q and later,
        // FOREGROUND_SERVICE_TYPE_MANIFEST applies the types declared for this service in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_ID_SEND_CAMPAIGN, notificationBuilder
                    .build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
            )
        } else {
            startForeground(
                NOTIFICATION_ID_SEND_CAMPAIGN, notificationBuilder.build()
            )
        }

        // "<packageName>_preferences" is the same file that PreferenceManager uses for default
        // preferences, so settings written there can be read here.
        sharedPreferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)

        val intentFilter = IntentFilter(ACTION_PAUSE_RESUME_CAMPAIGN)
        pauseResumeReceiver = NotificationToggleReceiver(
            this,
            resumeNotificationAction,
            pauseNotificationAction,
            cancelNotificationAction
        )

        // From API 33 on, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app,
        // which includes the pause/resume PendingIntent built above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pauseResumeReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(pauseResumeReceiver, intentFilter)
        }

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SmsGateway:SendCampaignsService_WakeLock")
        // Each start acquires it again; not counting references lets the one release in onDestroy
        // free it.
        wakeLock.setReferenceCounted(false)

        // The boxes are opened before any start command, because sendMessage and sendUssdPull
        // store into them.
        messageBox = boxStore.boxFor(Message::class.java)
        ussdPullBox = boxStore.boxFor(UssdPull::class.java)

        totalMessagesSent = sharedPreferences.getInt(PREF_TOTAL_MESSAGES_SENT, 0)
    }

    override fun onDestroy() {
        // Cancelling the scope comes first, so coroutines launched by onStartCommand are cancelled
        // before the count is saved and the lock and receiver are released.
        serviceScope.cancel()
        // Saved here too, as a stop in the middle of a campaign skips CampaignSender's save.
        sharedPreferences.edit().putInt(PREF_TOTAL_MESSAGES_SENT, totalMessagesSent).apply()
        if (wakeLock.isHeld) {
            wakeLock.release()
        }

        // This matches the single registerReceiver call in onCreate.
        unregisterReceiver(pauseResumeReceiver)

        super.onDestroy()
    }

    /**
     * Every start acquires the lock with no timeout. Because reference counting is off, any number
     * of starts is freed by the one release in onDestroy.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        @Suppress("WakelockTimeout")
        wakeLock.acquire()

        // start campaign service
        serviceScope.launch { CampaignSender(this@SendCampaignsService)() }

        // START_STICKY lets the system recreate the service after it is killed and call this again
        // with a null intent. That is harmless here, since intent is never read.
        return START_STICKY
    }

    /**
     * Switches the bar to determinate. For example, total 200 and progress 50 shows 50 of 200 and
     * fills the title's format with 50 and 200. The change always goes into the builder, but it is
     * posted only when POST_NOTIFICATIONS is granted.
     */
    internal fun updateProgressNotification(total: Int, progress: Int) {
        notificationBuilder.setProgress(total, progress, false)
            .setContentTitle(getString(R.string.send_campaigns_notification_title_progress, progress, total))

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(NOTIFICATION_ID_SEND_CAMPAIGN, notificationBuilder.build())
        }
    }

    /**
     * Sends a message.
     *
     * @param message message to send.
     */
    internal suspend fun sendMessage(message: Message) {
        logger.log(getString(R.string.log_processing_message, message.id))

        // Without both permissions the exception reaches the caller before anything is stored or
        // sent.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
        ) {
            throw Exception(getString(R.string.error_permissions_required))
        }

        // Cleared before sending so that an id left from the previous message cannot satisfy the
        // wait at the end of this method.
        lastSentMessageId = 0L

        // A failed download ends sendMessage inside the MMS branch, as a PDU write error does, so
        // its Failed status is what gets reported.
        if (message.type == MessageType.MMS) run mms@{
            // This local alias of the field is filled below, so downloads persist for the life of
            // the service and the same URL is fetched once across all messages.
            val attachmentCache = attachmentCache
            val subscriptionManager =
                applicationContext.getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            // simSlot must be set for the message, or the !! throws before anything is stored.
            val subscriptionId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(message.simSlot!!)
                .subscriptionId
            val smsManager = SmsUtils.getSmsManager(applicationContext, subscriptionId)
            val mmsParts: MutableList<MmsPart> = ArrayList()

            // Download attachments, reusing the cached ones
            val attachments = message.attachments
            if (attachments != null) {
                for (attachment in attachments) {
                    // A cached part is reused as it is, including the name and timestamp from its
                    // first download.
                    if (attachmentCache.containsKey(attachment.url)) {
                        mmsParts.add(attachmentCache[attachment.url]!!)
                    } else {
                        logger.log(
                            getString(R.string.log_downloading_attachment, attachment.url)
                        )

                        val attachmentRequest = Request.Builder()
                            .url(attachment.url)
                            .build()
                        val attachmentResponse =
                            okHttpClient.newCall(attachmentRequest).execute()

                        // On a non-2xx response the message is marked Failed with errorCode
                        // Int.MAX_VALUE, stored and reported. The response is closed and the
                        // method returns, skipping any attachments still left in the list.
                        if (!attachmentResponse.isSuccessful) {
                            logger.log(
                                getString(R.string.log_unable_to_download_attachment, attachmentResponse.code,
                                    attachmentResponse.message
                                )
                            )

                            message.status = MessageStatus.Failed
                            message.statusDate = Date()
                            message.errorCode = Int.MAX_VALUE
                            messageBox.put(message)
                            attachmentResponse.close()
                            StatusSync.messagesUpdated(applicationContext)
                            return
                        }

                        val mimeType = attachment.mimeType
                        // For example, name "photo.jpg" downloaded at 1700000000000 becomes
                        // "photo.jpg_1700000000000".
                        val filename = attachment.name + '_' + System.currentTimeMillis()

                        // The whole body is read into memory; these bytes become the part's data
                        // and are kept in the cache.
                        val responseBodyData = attachmentResponse.body!!.bytes()

                        val mmsPart = MmsPart(
                            filename, mimeType,
                            responseBodyData
                        )
                        mmsParts.add(mmsPart)

                        logger.log(getString(R.string.log_attachment_downloaded))

                        attachmentCache[attachment.url] = mmsPart
                    }
                }
            }

            // Add text as txt attachment
            if (!TextUtils.isEmpty(message.content)) {
                // The text part goes after all attachments. Null or empty content adds no text
                // part.
                val textMmsPart = MmsPart(
                    "text", "text/plain",
                    message.content!!.toByteArray(Charsets.UTF_8)
                )
                mmsParts.add(textMmsPart)
            }

            // Write MMS pdu
            val random = Random()

            // A random name under cacheDir keeps one send's PDU file apart from another's. The
            // same name becomes the path of fileUri below.
            val fileName = String.format(
                Locale.ENGLISH,
                "send.%d.dat",
                abs(random.nextLong())
            )
            val outboxFile = File(cacheDir, fileName)

            // "111,222" gives two To addresses. Entries are not trimmed, so "111, 222" keeps the
            // leading space in the second one.
            val phones = message.mobileNumber!!.split(',')
            val sendReq = SendReq()

            // From: own number, when it may be read
            val ownNumber = if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                SmsUtils.getPhoneNumber(applicationContext, subscriptionId)
            } else {
                null
            }
            // A null or empty own number, including the case where READ_PHONE_NUMBERS is not
            // granted, leaves the From header unset.
            if (!TextUtils.isEmpty(ownNumber)) {
                sendReq.setFrom(EncodedStringValue(ownNumber))
            }

            // To: one address per comma separated number
            sendReq.setTo(phones.map { EncodedStringValue(it) }.toTypedArray())

            // Date: optional, set current date/time in seconds
            sendReq.setDate(System.currentTimeMillis() / 1000)

            // Add Content
            val pduBody = PduBody()

            // Add parts from attachments, summing up their sizes
            var maxDataSize = 0
            // maxDataSize adds up only the data bytes of these parts; the SMIL part and the
            // headers are not counted.
            for (attach in mmsParts) {
                val part = PduPart()
                // This applies to any part typed text/plain, including a downloaded attachment
                // with that MIME type, not only the message text.
                if (attach.mimeType == "text/plain") {
                    // UTF-8
                    part.setCharset(CharacterSets.UTF_8)
                }

                part.setContentType(attach.mimeType.toByteArray(Charsets.UTF_8))
                part.setContentLocation(attach.name.toByteArray(Charsets.UTF_8))
                // The Content-ID is the name before its last dot. "photo.jpg_1700000000000" gives
                // "photo", and "text" has no dot, so it stays "text".
                part.setContentId(
                    attach.name
                        .substringBeforeLast(".")
                        .toByteArray(Charsets.UTF_8)
                )
                part.setData(attach.data)

                pduBody.addPart(part)
                maxDataSize += part.data.size
            }

            // Write SMIL
            val smilOutStream = ByteArrayOutputStream()
            // The SMIL document is built from the body before the SMIL part is added, so it
            // describes only the media and text parts.
            SmilXmlSerializer.serialize(SmilHelper.createSmilDocument(pduBody), smilOutStream)

            // Add SMIL as the first part
            val smilPart = PduPart()
            smilPart.setContentId("smil".toByteArray(Charsets.UTF_8))
            smilPart.setContentLocation("smil.xml".toByteArray(Charsets.UTF_8))
            smilPart.setContentType("application/smil".toByteArray(Charsets.UTF_8))
            smilPart.setData(smilOutStream.toByteArray())
            // Inserting at index 0 puts SMIL before the parts that are already in the body.
            pduBody.addPart(0, smilPart)
            sendReq.setBody(pduBody)

            // The size is the sum computed in the loop above.
            sendReq.setMessageSize(maxDataSize.toLong())

            sendReq.setMessageClass("personal".toByteArray(Charsets.UTF_8))
            sendReq.setExpiry(604800L)

            // Normal priority, no delivery report, no read report
            try {
                // If any of these setters throws, the exception is ignored and the setters after
                // it are skipped, but the PDU is still composed.
                sendReq.setPriority(PduHeaders.PRIORITY_NORMAL)
                sendReq.setDeliveryReport(PduHeaders.VALUE_NO)
                sendReq.setReadReport(PduHeaders.VALUE_NO)
            } catch (e: InvalidHeaderValueException) {
            }

            // make() encodes the SendReq headers and body into the byte array written to the cache
            // file below.
            val pdu = PduComposer(this, sendReq).make()

            // The path is the same fileName that is written into cacheDir below, exposed through
            // this package's MmsFileProvider authority.
            var fileUri: Uri? = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("$packageName.MmsFileProvider")
                .path(fileName)
                .build()

            val mmsSentIntent = Intent(
                applicationContext,
                MmsSentReceiver::class.java
            ).apply {
                action = "org.melverex.smsgateway.services.action.ACTION_MMS_SENT"
                putExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID", message.id)
            }

            // The post-increment uses the current count as the request code and then raises it.
            // With a count of 10, this intent gets code 10 and the count becomes 11.
            val sentPendingIntent = PendingIntent.getBroadcast(
                applicationContext, totalMessagesSent++,
                mmsSentIntent, pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT)
            )

            var outboxStream: FileOutputStream? = null
            try {
                outboxStream = FileOutputStream(outboxFile)
                outboxStream.write(pdu)
            } catch (e: IOException) {
                Timber.e("Unable to write MMS data")
                // A null URI chooses the failure branch below instead of sending.
                fileUri = null
            } finally {
                try {
                    outboxStream?.close()
                } catch (e: IOException) {
                }
            }

            // Add additional params
            val sendConf = Bundle()
            // This Bundle is passed to sendMultimediaMessage as its config overrides.
            sendConf.putBoolean("enableGroupMms", false)
            sendConf.putInt(
                "maxMessageSize",
                819200
            )

            if (fileUri != null) {
                messageBox.put(message)

                // The message is stored first, then sent. The null argument is the location URL,
                // and the sent PendingIntent goes to MmsSentReceiver with the message id.
                smsManager.sendMultimediaMessage(
                    applicationContext,
                    fileUri, null, sendConf,
                    sentPendingIntent
                )
            } else {
                logger.log(getString(R.string.log_error_writing_mms_data))
                message.status = MessageStatus.Failed
                message.statusDate = Date()
                // errorCode 5 marks a PDU write failure, apart from the Int.MAX_VALUE used for a
                // failed download.
                message.errorCode = 5
                messageBox.put(message)
                StatusSync.messagesUpdated(applicationContext)
                return
            }
        } else {
            val subscriptionManager =
                applicationContext.getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            val subscriptionId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(message.simSlot!!)
                .subscriptionId
            val smsManager = SmsUtils.getSmsManager(applicationContext, subscriptionId)
            // divideMessage splits content into parts that each fit in one SMS; a short text gives
            // a list of one.
            val messageParts = smsManager.divideMessage(message.content)
            val messageSentIntent = Intent(
                applicationContext,
                SmsSentReceiver::class.java
            ).apply {
                action = "org.melverex.smsgateway.services.action.ACTION_SMS_SENT"
                putExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID", message.id)
            }

            val sentPendingIntents: ArrayList<PendingIntent> = ArrayList(messageParts.size)
            // When no delivery report is requested this stays null and is passed as null to
            // sendMultipartTextMessage.
            var deliveredPendingIntents: ArrayList<PendingIntent>? = null
            var messageDeliveredIntent: Intent? = null

            if (message.requiresDeliveryReport) {
                deliveredPendingIntents = ArrayList(
                    messageParts.size
                )

                messageDeliveredIntent = Intent(
                    applicationContext,
                    SmsDeliveredReceiver::class.java
                )
                messageDeliveredIntent.action = "org.melverex.smsgateway.services.action.ACTION_SMS_DELIVERED"
                messageDeliveredIntent.putExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID", message.id)
            }

            // There is one sent intent per part, each with a fresh code. With a count of 10 and 3
            // parts, the codes are 11, 12 and 13 and the count ends at 13.
            for (i in 1..messageParts.size) {
                totalMessagesSent++
                sentPendingIntents.add(
                    PendingIntent.getBroadcast(
                        applicationContext,
                        totalMessagesSent, messageSentIntent, pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT)
                    )
                )

                if (messageDeliveredIntent != null) {
                    // This shares its request code with the sent intent for the same part, but
                    // targets another receiver with another action, so the two PendingIntents stay
                    // distinct.
                    val deliveredPendingIntent =
                        PendingIntent.getBroadcast(
                            applicationContext,
                            totalMessagesSent, messageDeliveredIntent, pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT)
                        )
                    deliveredPendingIntents!!.add(deliveredPendingIntent)
                }
            }

            // The part count is stored before sending, so a status from the receivers can be
            // judged against every part.
            message.totalParts = messageParts.size
            messageBox.put(message)

            // All parts go to mobileNumber as a single multipart SMS.
            smsManager.sendMultipartTextMessage(
                message.mobileNumber, null, messageParts,
                sentPendingIntents, deliveredPendingIntents
            )
        }

        logger.log(getString(R.string.log_message_processed, message.id))

        // don't wait for the sent status if it isn't requested
        if (!message.waitForConfirmation) {
            // Without confirmation the message is marked Processed as soon as it has been handed
            // to SmsManager.
            message.status = MessageStatus.Processed
            message.statusDate = Date()
            messageBox.put(message)

            StatusSync.messagesUpdated(applicationContext)
            return
        }

        // The start time is kept only to log how long the status took to arrive.
        val started = System.currentTimeMillis()

        logger.log(
            getString(R.string.log_waiting_for_message_to_be_sent, message.id)
        )
        // This waits up to 30,000 ms for lastSentMessageId to equal this message's id; success is
        // false if the time runs out.
        val success = waitWithTimeout(30 * 1000L) { lastSentMessageId == message.id }

        if (success) {
            logger.log(
                getString(R.string.log_message_status_received, message.id,
                    System.currentTimeMillis() - started)
            )
        } else {
            logger.log(
                getString(R.string.log_timed_out_sending_message, message.id)
            )
        }

        // Processed only when the wait timed out: a status the receivers set (every part counted)
        // stays as they stored and reported it.
        if (success) return
        // Only reached after a timeout, so the message is marked Processed even though no status
        // arrived.
        message.status = MessageStatus.Processed
        message.statusDate = Date()
        messageBox.put(message)

        StatusSync.messagesUpdated(applicationContext)
    }

    /**
     * Runs one USSD pull through UssdSender and stores the outcome. A null response, which
     * withTimeoutOrNull returns once 60,000 ms pass, marks the pull Failed. Any other response
     * marks it Completed and saves the response text. In both cases receivedAt is set, the pull is
     * stored and the change is reported.
     */
    internal suspend fun sendUssdPull(ussdPull: UssdPull) {
        logger.log(getString(R.string.log_sending_ussd_pull, ussdPull.id))

        val response = withTimeoutOrNull(60 * 1000L) {
            UssdSender(this@SendCampaignsService, ussdPull)()
        }

        // On timeout the pull's response field is left as it was.
        if (response == null) {
            ussdPull.status = UssdPullStatus.Failed

            logger.log(
                getString(R.string.log_ussd_pull_could_not_be_sent, ussdPull.id)
            )
        } else {
            ussdPull.status = UssdPullStatus.Completed
            ussdPull.response = response

            logger.log(
                getString(R.string.log_ussd_pull_sent, ussdPull.id)
            )
        }

        // receivedAt records when the outcome was stored, whether the pull succeeded or failed.
        ussdPull.receivedAt = Date()
        ussdPullBox.put(ussdPull)

        StatusSync.ussdPullsUpdated(applicationContext)
    }

    /**
     * Calls block again and again until it returns true, which gives true, or until timeout
     * milliseconds have passed since the first check, which gives false. A timeout of 0 or less
     * returns false without calling block.
     */
    private suspend fun waitWithTimeout(timeout: Long, block: suspend () -> Boolean): Boolean {
        val started = System.currentTimeMillis()

        while (System.currentTimeMillis() - started < timeout) {
            if (block()) {
                return true
            }
        }

        return false
    }

    companion object {

        const val NOTIFICATION_CHANNEL_SEND_CAMPAIGNS = "NOTIFICATION_CHANNEL_SEND_CAMPAIGNS"
        const val NOTIFICATION_ID_SEND_CAMPAIGN = 2
        const val ACTION_PAUSE_RESUME_CAMPAIGN = "org.melverex.smsgateway.services.action.ACTION_PAUSE_RESUME_CAMPAIGN"

        const val PREF_TOTAL_MESSAGES_SENT = "PREF_TOTAL_MESSAGES_SENT"

        var campaignRunning = false
        @Volatile var lastSentMessageId: Long = 0
    }
}
