/*
 * Helpers for an SMS gateway: asking to become the default SMS app, getting the SMS manager and
 * phone number for a subscription, reading a stored MMS into a ReceivedMessage, deleting an MMS,
 * and turning an intent into text. SmsUtils only forwards to the top-level functions.
 * readMmsMessage makes three provider queries in order: the message row, then that message's
 * address rows to find the sender, then its part rows for text and attachments. Each later query
 * is keyed by the message id read in the first. No state is kept between calls.
 */
package app.di

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.provider.Telephony.Mms.Addr
import android.provider.Telephony.Mms.Part
import android.telephony.PhoneNumberUtils
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import java.util.Date
import androidx.core.content.ContextCompat
import ng.Loggers
import org.melverex.smsgateway.data.model.Attachment
import org.melverex.smsgateway.data.model.MessageType
import org.melverex.smsgateway.data.model.ReceivedMessage

/** The names the callers use for the functions below. */
object SmsUtils {
    fun getSmsManager(context: Context, subscriptionId: Int) = getSmsManagerForSubscription(context, subscriptionId)
    fun getPhoneNumber(context: Context, subscriptionId: Int) = getSubscriptionPhoneNumber(context, subscriptionId)
    fun readMmsMessage(context: Context, messageUri: Uri) = app.di.readMmsMessage(context, messageUri)
    fun deleteMmsMessage(context: Context, messageId: Long) = app.di.deleteMmsMessage(context, messageId)
    /**
     * Only returns the text built by describeIntent and leaves the intent unchanged.
     */
    fun dumpReceivedPushTo(intent: Intent) = describeIntent(intent)
}

/** MMS dates are stored in seconds since the epoch. */
fun Long.toDate() = Date(this * 1000)

/**
 * Returns null on Q and later when the SMS role is unavailable or already held. Before Q it always
 * returns the change-default intent. In both cases the package-name extra is added to whatever
 * intent is returned.
 */
fun createDefaultSmsIntent(context: Context): Intent? {
    val intent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = context.getSystemService(RoleManager::class.java)
        if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
            if (!roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
            } else {
                null
            }
        } else {
            null
        }
    } else {
        Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
    }
    return intent?.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.packageName)
}

/**
 * The part rows and address rows are deleted before the message row, and all three use the same
 * id. The number of rows each delete removes is not checked.
 */
fun deleteMmsMessage(context: Context, messageId: Long) {
    context.contentResolver.delete("content://mms/$messageId/part".toUri(), null, null)
    Loggers.log()
    context.contentResolver.delete("content://mms/$messageId/addr".toUri(), null, null)
    Loggers.log()
    context.contentResolver.delete("content://mms/$messageId".toUri(), null, null)
    Loggers.log()
}

/**
 * Returns null only when the subscription is not active. Otherwise it returns the E.164 form when
 * formatting succeeds, and falls back to the raw number, which may itself be null or empty.
 */
fun getSubscriptionPhoneNumber(context: Context, subscriptionId: Int): String? {
    val subscriptionManager =
        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
    val info = subscriptionManager.getActiveSubscriptionInfo(subscriptionId) ?: return null

    val number = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        subscriptionManager.getPhoneNumber(subscriptionId)
    } else {
        info.number
    }
    if (!TextUtils.isEmpty(number)) {
        // An empty country ISO is passed as a null country, so only numbers that already carry a
        // country code can be formatted.
        val e164Number = if (TextUtils.isEmpty(info.countryIso)) {
            PhoneNumberUtils.formatNumberToE164(number, null)
        } else {
            PhoneNumberUtils.formatNumberToE164(number, info.countryIso)
        }
        if (e164Number != null) {
            return e164Number
        }
    }
    return number
}

/**
 * Read an MMS message from the given [messageUri].
 *
 * @return a [ReceivedMessage] with the sender, message text, SIM slot index and its [Attachment]s.
 *         Returns `null` if the message cannot be read or the `READ_PHONE_STATE`
 *         permission is missing.
 */
fun readMmsMessage(context: Context, messageUri: Uri): ReceivedMessage? {
    // A null cursor, or a cursor with no first row, ends in a null result.
    context.contentResolver.query(
        messageUri, arrayOf(
            Telephony.Mms._ID,
            Telephony.Mms.DATE,
            Telephony.Mms.DATE_SENT,
            Telephony.Mms.SUBJECT,
            Telephony.Mms.SUBSCRIPTION_ID
        ), null, null, null
    )?.use { cursor ->
        if (!cursor.moveToFirst()) return null
        val messageId =
            cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Mms._ID))
        val date =
            cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Mms.DATE))
        val dateSent =
            cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Mms.DATE_SENT))
        val subjectColumn =
            cursor.getColumnIndexOrThrow(Telephony.Mms.SUBJECT)
        val subject = if (cursor.isNull(subjectColumn)) null else cursor.getString(subjectColumn)
        // This holds the subscription id. It is mapped to a SIM slot index further down.
        val simSubId =
            cursor.getInt(cursor.getColumnIndexOrThrow(Telephony.Mms.SUBSCRIPTION_ID))

        var sender: String? = null
        // Only address rows with type 137 are read. The first row with a non-null address becomes
        // the sender, and the loop stops there.
        context.contentResolver.query(
            "content://mms/$messageId/addr".toUri(),
            null, "type=137", null, null
        )?.use { addr ->
            while (addr.moveToNext()) {
                val addrColumn = addr.getColumnIndexOrThrow(Addr.ADDRESS)
                val address =
                    if (addr.isNull(addrColumn)) null else addr.getString(addrColumn)
                if (address != null) {
                    // The address is formatted without a country; one it cannot turn into E.164
                    // (a national number, a short code or a name) is kept as it is.
                    sender = PhoneNumberUtils.formatNumberToE164(address, null) ?: address
                    break
                }
            }
        }
        if (sender == null) return null

        Loggers.log()
        // The permission is checked after the sender is found, so a missing READ_PHONE_STATE still
        // returns null for a readable message.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return null
        // The slot is -1 when the subscription is no longer active.
        val subscriptionSlot =
            (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)
                .getActiveSubscriptionInfo(simSubId)?.simSlotIndex ?: -1

        val attachments = mutableListOf<Attachment>()
        var text: String? = null
        // If this query returns zero rows, the whole read returns null, and no message is built.
        context.contentResolver.query(
            "content://mms/$messageId/part".toUri(),
            arrayOf(
                Part._ID, Part._DATA, Part.CONTENT_TYPE,
                Part.FILENAME, Part.NAME, Part.TEXT
            ),
            null, null, null
        )?.use { part ->

            if (part.count == 0) return null

            while (part.moveToNext()) {
                val partId = part.getLong(part.getColumnIndexOrThrow(Part._ID))

                val partDataColumn = part.getColumnIndexOrThrow(Part._DATA)
                val partData =
                    if (part.isNull(partDataColumn)) null else part.getString(partDataColumn)

                val contentType =
                    part.getString(part.getColumnIndexOrThrow(Part.CONTENT_TYPE))

                val fileNameColumn = part.getColumnIndexOrThrow(Part.FILENAME)
                val fileName = if (part.isNull(fileNameColumn)) null
                else part.getString(fileNameColumn)

                val nameColumn = part.getColumnIndexOrThrow(Part.NAME)
                val name =
                    if (part.isNull(nameColumn)) null else part.getString(nameColumn)

                val partTextColumn = part.getColumnIndexOrThrow(Part.TEXT)
                val partText =
                    if (part.isNull(partTextColumn)) null else part.getString(partTextColumn)

                Loggers.log()

                // SMIL parts are dropped, and text/plain parts are merged into the message text.
                // Every other content type becomes an attachment.
                if (contentType == "application/smil") {
                    continue
                } else if (contentType == "text/plain") {
                    // The inline TEXT column is used only when the part has no _DATA file.
                    // Otherwise the text is streamed from the part's own URI.
                    val content = if (partData == null) partText
                    else {
                        // Lines of the stored text part keep their line breaks
                        val builder = StringBuilder()
                        context.contentResolver.openInputStream(
                            "content://mms/part/$partId".toUri()
                        )?.bufferedReader()?.use { reader ->
                            while (true) {
                                val line = reader.readLine() ?: break
                                // A separator goes only between lines, so the lines "a" and "b"
                                // become "a\nb" with no trailing newline.
                                if (builder.isNotEmpty()) builder.append('\n')
                                builder.append(line)
                            }
                        }
                        builder.toString()
                    }
                    // Text parts are joined with newlines, so parts "hi" and "there" give
                    // "hi\nthere". Null content is skipped, and an empty earlier text is replaced
                    // rather than prefixed.
                    content?.let { text = if (text.isNullOrEmpty()) content else "$text\n$content" }
                    continue
                }

                // A MIME type that MimeTypeMap does not know gives the extension "bin".
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) ?: "bin"
                // The name is chosen in this order: the part's filename, then its name, then the
                // last path segment of its _DATA path, and finally "part_<id>.<ext>". For example,
                // "/data/x/img01" gives "img01".
                val attachmentName = when {
                    !fileName.isNullOrBlank() -> fileName
                    !name.isNullOrBlank() -> name
                    !partData.isNullOrBlank() -> {
                        val index = partData.lastIndexOf("/")
                        if (index == -1) partData else partData.substring(index + 1)
                    }

                    else -> "part_$partId.${extension}"
                }
                // A chosen name without a dot gets the extension appended, so "img01" with
                // image/jpeg becomes "img01.jpg".
                attachments += Attachment(
                    0L,
                    contentType,
                    partId,
                    if (attachmentName.contains('.')) attachmentName else "$attachmentName.${extension}"
                )
            }
        }

        // The sent date falls back to the stored date when DATE_SENT is 0 or negative. Both values
        // are seconds, so 5 becomes 5000 ms.
        val message = ReceivedMessage(
            0L, sender, text, subscriptionSlot, MessageType.MMS, messageId,
            if (dateSent > 0) dateSent.toDate() else date.toDate(),
            date.toDate()
        )
        // Attachments are added after construction, through the message's own mutable list.
        message.attachments.addAll(attachments)
        return message
    }
    // This is reached only when the first query returns a null cursor.
    return null
}


/**
 * On S and later the manager comes from the system service. Older releases use the static
 * per-subscription factory.
 */
fun getSmsManagerForSubscription(context: Context, subscriptionId: Int): SmsManager {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.getSystemService(SmsManager::class.java).createForSubscriptionId(subscriptionId)
    } else {
        SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
    }
}

/**
 * The result holds the intent's toString on the first line, then one "Extra [key]: value" line per
 * extra. An intent with no extras gives only the first line.
 */
fun describeIntent(intent: Intent): String {
    return StringBuilder().apply {
        append(intent.toString())
        append("\n")
        intent.extras?.run {
            keySet().forEach {
                append("Extra [$it]: ${get(it)}\n")
            }
        }
    }.toString()
}
