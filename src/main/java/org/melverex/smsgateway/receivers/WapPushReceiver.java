/*
 * Handles WAP push broadcasts by letting InjectingReceiver run first and then launching a
 * ReceiverCoroutine with the integer 1. Its static helpers work against the platform MMS provider
 * and SmsManager. isNotificationStored checks whether an MMS with a notification's content
 * location already exists. findMmsThreadId maps a delivery or read report back to a thread id.
 * downloadMms starts a platform download into a cache file that MmsFileProvider serves and that
 * MmsReceiver hears about when it ends.
 */
package org.melverex.smsgateway.receivers;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.TextUtils;

import android.database.sqlite.SqliteWrapper;

import kotlin.random.Random;

import di.ReceiverLauncher;

import app.license.SettingsRepository;
import app.license.SyncManager;

import app.sms.receive.InjectingReceiver;
import app.sms.receive.ReceiverCoroutine;

import kotlin.text.Charsets;

import streams.Closeables;

import java.io.File;

import com.google.android.mms.pdu_alt.GenericPdu;

import com.google.android.mms.pdu_alt.DeliveryInd;
import com.google.android.mms.pdu_alt.NotificationInd;
import com.google.android.mms.pdu_alt.PduHeaders;
import com.google.android.mms.pdu_alt.ReadOrigInd;

import kotlin.jvm.internal.Intrinsics;

public final class WapPushReceiver extends InjectingReceiver {

    public SettingsRepository settingsRepository;
    public SyncManager loginRepository;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class handling runs before the null checks and the launch, so whatever it
        // prepares is in place for the coroutine that receives this receiver.
        super.onReceive(context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // SmsReceiver passes 0 to the same coroutine class, and this receiver passes 1.
        ReceiverLauncher.launch(this, new ReceiverCoroutine(intent, this, context, null, 1));
    }

    /**
     * Returns true only when the MMS provider already holds at least one row whose
     * content-location column equals the notification's location decoded as UTF-8. A missing
     * location, a null cursor or zero rows give false.
     */
    public static final boolean isNotificationStored(WapPushReceiver receiver, Context context, NotificationInd notificationInd) {
        // 131: content location header
        byte[] locationUrlBytes = notificationInd.getContentLocation();
        if (locationUrlBytes == null) return false;

        // The location is bound as a selection argument rather than written into the SQL text.
        Cursor mmsCursor = SqliteWrapper.query(
                context,
                context.getContentResolver(),
                Telephony.Mms.CONTENT_URI,
                new String[]{Telephony.Mms._ID},
                "ct_l = ?",
                new String[]{new String(locationUrlBytes, Charsets.UTF_8)},
                null
        );

        if (mmsCursor != null) {
            int count;
            // On any failure the cursor is closed with the original exception kept, and the
            // exception is rethrown. On success the cursor is closed before the count is returned.
            try {
                count = mmsCursor.getCount();
            } catch (Throwable e) {
                Closeables.closeFinally(mmsCursor, e);
                throw e;
            }
            mmsCursor.close();
            return count > 0;
        }
        return false;
    }

    /**
     * Finds the thread of the MMS that a delivery or read report points to. Any other messageType
     * returns -1 without a query. A missing message id throws from checkNotNullExpressionValue.
     */
    public static final long findMmsThreadId(WapPushReceiver receiver, Context context, GenericPdu pduMessage, int messageType) {
        String messageId;
        // 134: delivery report, 136: read report; 139: message id header
        if (messageType == PduHeaders.MESSAGE_TYPE_DELIVERY_IND) {
            byte[] messageIdBytes = ((DeliveryInd) pduMessage).getMessageId();
            Intrinsics.checkNotNullExpressionValue(messageIdBytes, "getMessageId(...)");
            messageId = new String(messageIdBytes, Charsets.UTF_8);
        } else if (messageType == PduHeaders.MESSAGE_TYPE_READ_ORIG_IND) {
            byte[] messageIdBytes = ((ReadOrigInd) pduMessage).getMessageId();
            Intrinsics.checkNotNullExpressionValue(messageIdBytes, "getMessageId(...)");
            messageId = new String(messageIdBytes, Charsets.UTF_8);
        } else {
            return -1L;
        }

        // Looks for a message whose m_id equals the report's id and whose m_type is 128, and reads
        // only its thread id.
        Cursor cursor = SqliteWrapper.query(
                context,
                context.getContentResolver(),
                Telephony.Mms.CONTENT_URI,
                new String[]{Telephony.Mms.THREAD_ID},
                "m_id = ? AND m_type = ?",
                new String[]{messageId, "128"},
                null
        );

        long threadId = -1L;
        if (cursor == null) {
            return threadId;
        }
        try {
            // A thread id is taken only when exactly one row matches. Zero or several rows leave
            // -1, so an id that matches more than one message is treated like a missing one.
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                threadId = cursor.getLong(0);
            }
        } catch (Throwable e) {
            // The cursor is closed with the failure attached before it is rethrown. The normal
            // path closes it just below.
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return threadId;
    }

    /**
     * Starts an asynchronous MMS download of locationUrl on the given subscription into a fresh
     * cache file. When the download ends, MmsReceiver gets a broadcast carrying uri, the file
     * path, the subscription id and locationUrl.
     */
    public static final void downloadMms(WapPushReceiver receiver, Context context, String locationUrl, Uri uri, int subscriptionId) {
        Random randomSource = Random.Default;
        // Builds a random name such as download.42.dat. Math.abs of Long.MIN_VALUE stays negative,
        // so in that one case the name gets a leading minus sign.
        String filename = "download." + Math.abs(randomSource.nextLong()) + ".dat";
        File downloadCacheFile = new File(context.getCacheDir(), filename);

        // The authority is the package name plus ".MmsFileProvider". MmsFileProvider.openFile
        // resolves the bare filename path inside the cache directory, which is the same file as
        // downloadCacheFile.
        String authority = context.getPackageName() + ".MmsFileProvider";

        Uri destinationUri = new Uri.Builder()
                .authority(authority)
                .path(filename)
                .scheme(ContentResolver.SCHEME_CONTENT)
                .build();

        // MmsReceiver is targeted explicitly by class. Its MmsDownloadedAction receives this
        // action and these extras.
        Intent downloadIntent = new Intent(context, MmsReceiver.class);
        downloadIntent.setAction("org.melverex.smsgateway.receivers.action.ACTION_MMS_DOWNLOADED");
        downloadIntent.putExtra("uri", uri);
        downloadIntent.putExtra("file_path", downloadCacheFile.getPath());
        downloadIntent.putExtra("subscription_id", subscriptionId);
        downloadIntent.putExtra("location_url", locationUrl);

        // FLAG_CANCEL_CURRENT replaces any matching earlier PendingIntent. From S onward a
        // PendingIntent must state its mutability, and IMMUTABLE keeps the sender from changing
        // the extras.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // A random request code makes each download's PendingIntent distinct, so downloads running
        // at the same time do not cancel each other's callback.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, randomSource.nextInt(), downloadIntent, flags);

        Bundle httpParams = new Bundle();
        String httpParamValue = null;
        if (!TextUtils.isEmpty(httpParamValue)) {
            httpParams.putString(SmsManager.MMS_CONFIG_HTTP_PARAMS, httpParamValue);
        }

        // grant the platform's MMS service write access to the destination uri
        context.grantUriPermission("com.android.mms.service",
                destinationUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        SmsManager smsManager;
        // From S onward the manager comes from getSystemService plus createForSubscriptionId,
        // because the static getSmsManagerForSubscriptionId is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SmsManager base = context.getSystemService(SmsManager.class);
            smsManager = base.createForSubscriptionId(subscriptionId);
        } else {
            smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
        }

        // Returns at once. The platform writes the content through destinationUri into
        // downloadCacheFile and reports the outcome later by firing pendingIntent.
        smsManager.downloadMultimediaMessage(context, locationUrl, destinationUri, httpParams, pendingIntent);
    }
}
