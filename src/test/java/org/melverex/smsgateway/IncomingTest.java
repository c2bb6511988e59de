/*
 * Drives the app's receive path end to end under Robolectric: each test hands the app what the
 * platform would, such as an ordered SMS or WAP push broadcast, a phone-state change or a change
 * to the MMS store, then runs the services the app asked for and checks what reached the
 * GatewayServer. Setup registers a device on a fresh server, stores it as the logged-in user and
 * makes one SIM active, subscription 7 in slot 1, so reported slots can be checked. sendOrdered
 * and runService both block through waitFor, which idles the main looper in 20 ms steps until a
 * condition holds or about ten seconds pass. The byte builders at the end assemble the raw SMS and
 * MMS PDUs the tests feed in.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import app.di.AppComponent;

import com.android.internal.telephony.GsmAlphabet;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.mms.MmsHelper;
import org.melverex.smsgateway.services.GetCampaignsService;
import org.robolectric.android.controller.ServiceController;
import org.junit.runner.RunWith;
import org.melverex.smsgateway.data.model.LoggedInUser;
import org.melverex.smsgateway.data.model.ReceivedMessage;
import org.melverex.smsgateway.receivers.WapPushReceiver;
import org.melverex.smsgateway.services.SyncCallLogService;
import org.melverex.smsgateway.services.SyncReceivedMessagesService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.GatewayServer;

/** Incoming SMS, MMS and calls, delivered as Android delivers them, end on the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IncomingTest {
    /**
     * Expected mobile_number for SMS from deliverSms and for MMS built by retrieveConf(SENDER);
     * the SMS header bytes in deliverSms are literal, so changing this value alone does not change
     * the SMS sender.
     */
    private static final String SENDER = "+12025550123";
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * The component gives the tests the same syncManager, settingsRepository and boxStore the app
     * uses, for setup and for checking local storage.
     */
    private final AppComponent component = (AppComponent) app.provide();
    /**
     * A new server each test, stopped in stopServer, so uploads and calls only hold what the
     * current test produced.
     */
    private GatewayServer server;
    /**
     * Id the server gave the registered device; it goes into the stored user and into the
     * received-messages path that answerNext targets.
     */
    private long deviceId;

    @Before
    public void storeLoggedInUser() throws Exception {
        // the device's SMS service as Robolectric has it, not one an earlier test added (TelephonyManager keeps it)
        ShadowServiceManager.setServiceAvailability("isms", false);
        // Clearing the cached field makes the next SmsManager use look the service up again and
        // find it unavailable.
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sISms", null);
        server = new GatewayServer("admin@example.com", "secret");
        deviceId = server.addDevice("device-token");
        // await blocks until the suspend call returns, so the user is stored before any broadcast
        // arrives.
        await(c -> component.syncManager.storeUser(new LoggedInUser(deviceId, "device-token", server.url(), "code"), c));
        // The SMS and MMS broadcasts below are sent requiring RECEIVE_SMS or RECEIVE_MMS, so the
        // app must hold them to be delivered at all.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        // the phone's SIM in slot 1 is subscription 7
        SubscriptionInfo sim = SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(1).buildSubscriptionInfo();
        // Only subscription 7 is active; any other subscription id a test uses matches no SIM.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sim);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void receivedSmsIsUploadedWithNumberTextAndSlotThenForgotten() throws Exception {
        // Uses the "slot" extra with value 1.
        deliverSms("Hello gateway");

        // runService first waits for the receiver's start request, so no separate wait is needed
        // after the broadcast.
        runService(SyncReceivedMessagesService.class);
        // get(0) throws when nothing was uploaded, failing the test without a separate size check.
        GatewayServer.Upload upload = server.uploads.get(0);
        assertEquals(SENDER, upload.fields.get("mobile_number"));
        assertEquals("Hello gateway", upload.fields.get("content"));
        // The "slot" extra 1 from deliverSms comes back as the string "1".
        assertEquals("1", upload.fields.get("sim_slot"));
        assertEquals("SMS", upload.fields.get("type"));
        assertNotNull(upload.fields.get("sent_at"));
        // After the upload succeeds the local ReceivedMessage box is empty: uploaded messages are
        // not kept on the device.
        assertEquals(0, component.boxStore.boxFor(ReceivedMessage.class).query().build().find().size());
    }

    @Test
    public void smsNamingASubscriptionNoLongerActiveIsUploadedWithAnUnknownSlot() throws Exception {
        // a removed SIM's subscription id
        deliverSms("From the old SIM", "subscription", 9);

        // Subscription 9 matches no active SubscriptionInfo, since setup made only 7 active.
        runService(SyncReceivedMessagesService.class);
        assertEquals("From the old SIM", server.uploads.get(0).fields.get("content"));
        // With no matching SIM the slot is reported as -1.
        assertEquals("-1", server.uploads.get(0).fields.get("sim_slot"));
    }

    @Test
    public void aSyncOutlastingItsTimedWakeLockStillStopsItsService() throws Exception {
        deliverSms("Slow network");
        // the phone's clock runs on, past the lock's ten seconds, while the upload is on its way
        AtomicBoolean uploading = new AtomicBoolean(true);
        // Advances the shadow clock a second per loop as fast as the thread runs, so simulated
        // time passes the lock's timeout while the upload is still in flight.
        Thread clock = new Thread(() -> {
            while (uploading.get()) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            }
        });
        clock.start();
        // The finally stops and joins the clock thread even when runService times out; without it
        // the thread would keep spinning.
        try {
            // Returns only once the service called stopSelf with its last start id, which is what
            // the test is about.
            runService(SyncReceivedMessagesService.class);
        } finally {
            uploading.set(false);
            clock.join();
        }
        assertEquals("Slow network", server.uploads.get(0).fields.get("content"));
    }

    @Test
    public void twoSmsInQuickSuccessionAreUploadedOnceEach() throws Exception {
        deliverSms("First");
        deliverSms("Second");

        runService(SyncReceivedMessagesService.class);
        // Comparing the whole list shows each text arrived exactly once and in the order
        // delivered.
        assertEquals(List.of("First", "Second"), server.uploads.stream().map(u -> u.fields.get("content")).toList());
    }

    @Test
    public void smsWhileTheGatewayIsDisabledIsNotStored() throws Exception {
        // Disables the gateway through the settings repository before anything arrives.
        await(c -> component.settingsRepository.runAction(false, 1, c));

        // sendOrdered still waits until the broadcast finished, so the checks below see the
        // receiver's full effect.
        deliverSms("Nobody hears this");

        // Nothing stored and no service started; runService is not used because it would wait for
        // a start that never comes.
        assertEquals(0, component.boxStore.boxFor(ReceivedMessage.class).query().build().find().size());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void wapPushDownloadsTheMmsWhichIsUploadedWithItsAttachment() throws Exception {
        // Installed before the push so every MMS store read and write in this test goes through
        // it.
        FakeMmsProvider.install();
        // Walks the push, the download request and the download-complete report.
        receiveMmsByWapPush();

        runService(SyncReceivedMessagesService.class);
        // the notification the push stored (m-notification-ind) is gone with the MMS it announced
        try (Cursor notifications = app.getContentResolver().query(Telephony.Mms.CONTENT_URI, null, "m_type = 130", null, null)) {
            assertEquals(0, notifications.getCount());
        }
        GatewayServer.Upload upload = server.uploads.get(0);
        assertEquals(SENDER, upload.fields.get("mobile_number"));
        assertEquals("Hi there", upload.fields.get("content"));
        assertEquals("MMS", upload.fields.get("type"));
        assertEquals("1", upload.fields.get("sim_slot"));
        // The attachment keeps the part name and its exact bytes from retrieveConf.
        assertEquals("photo.jpg", upload.fileNames.get(0));
        assertArrayEquals(JPEG, upload.files.get(0));
    }

    @Test
    public void mmsInThePhonesInboxIsFoundByTheGatewaysScanAndUploaded() throws Exception {
        FakeMmsProvider.install();
        // The gateway service is started with id 1 and stays alive until destroyed, so its inbox
        // scan can react to the change notification below.
        ServiceController<GetCampaignsService> gateway = Robolectric.buildService(GetCampaignsService.class).create().startCommand(0, 1);
        gateway.get().setStartEpochSecond(0);
        // the phone's SMS app keeps a downloaded MMS in its inbox, and the MMS store tells its observers
        MmsHelper.persistDownloadResponse(app, retrieveConf(SENDER), "http://mmsc.example/1", 7);
        // runService below waits for the sync service to be requested, so the test only passes if
        // this notification leads to that request.
        app.getContentResolver().notifyChange(Telephony.Mms.CONTENT_URI, null);

        runService(SyncReceivedMessagesService.class);
        // Destroyed only after the sync finished, so the scan stays active for the whole run.
        gateway.destroy();
        assertEquals("Hi there", server.uploads.get(0).fields.get("content"));
        assertEquals("photo.jpg", server.uploads.get(0).fileNames.get(0));
    }

    @Test
    public void mmsFromANationalNumberOnARemovedSimIsUploadedWhileANewerOneCannotBeReadYet() throws Exception {
        FakeMmsProvider.install();
        ServiceController<GetCampaignsService> gateway = Robolectric.buildService(GetCampaignsService.class).create().startCommand(0, 1);
        gateway.get().setStartEpochSecond(0);
        // the newest MMS in the inbox has no addresses written yet
        ContentValues newer = new ContentValues();
        newer.put(Telephony.Mms.DATE, 1800000000L);
        newer.put(Telephony.Mms.MESSAGE_TYPE, 132);
        // Inserted with only a date and a message type, newer than the real MMS, so the scan meets
        // an unreadable message first.
        app.getContentResolver().insert(Telephony.Mms.CONTENT_URI, newer);
        // A number without a leading plus, on subscription 9, which is not active.
        MmsHelper.persistDownloadResponse(app, retrieveConf("2025550123"), "http://mmsc.example/1", 9);
        app.getContentResolver().notifyChange(Telephony.Mms.CONTENT_URI, null);

        runService(SyncReceivedMessagesService.class);
        gateway.destroy();
        // The national number is uploaded exactly as written, with no country code added.
        assertEquals("2025550123", server.uploads.get(0).fields.get("mobile_number"));
        // -1 because subscription 9 matches no active SIM.
        assertEquals("-1", server.uploads.get(0).fields.get("sim_slot"));
        assertEquals("Hi there", server.uploads.get(0).fields.get("content"));
    }

    @Test
    public void mmsByWapPushWhileTheGatewayScansTheInboxIsUploadedOnceAndRetriedOnceAfter500() throws Exception {
        FakeMmsProvider.install();
        ServiceController<GetCampaignsService> gateway = Robolectric.buildService(GetCampaignsService.class).create().startCommand(0, 1);
        gateway.get().setStartEpochSecond(0);
        // Makes the next POST to this device's received-messages path answer 500, so the first
        // upload fails.
        server.answerNext("POST", "/api/v1/devices/" + deviceId + "/received-messages", 500, "{}");
        receiveMmsByWapPush();
        // the MMS store tells its observers: the gateway's inbox scan finds the same MMS
        app.getContentResolver().notifyChange(Telephony.Mms.CONTENT_URI, null);
        // Waits until the gateway has moved its start second off the 0 set above and its task
        // queue is unlocked, so the scan has finished before the sync runs.
        waitFor(() -> gateway.get().getStartEpochSecond() > 0 && !gateway.get().getTaskQueue().isLocked());

        runService(SyncReceivedMessagesService.class);
        // The 500 answer leaves uploads empty even though a POST was made.
        assertEquals(0, server.uploads.size());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Fires the alarm the failure scheduled; it requests the sync service again, which the
        // next runService picks up.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        runService(SyncReceivedMessagesService.class);
        gateway.destroy();
        // One upload in all, although the push, the scan and the retry each saw the MMS.
        assertEquals(1, server.uploads.size());
        assertEquals("Hi there", server.uploads.get(0).fields.get("content"));
        // After the successful retry no alarm remains scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void endedCallIsSentWhenTheCallLogIsSynced() throws Exception {
        // Enables the gateway before the call arrives.
        await(c -> component.settingsRepository.runAction(true, 0, c));
        // One row: an incoming call, 42 seconds long, whose phone account id is "7".
        MatrixCursor calls = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.PHONE_ACCOUNT_ID});
        calls.addRow(new Object[]{SENDER, CallLog.Calls.INCOMING_TYPE, 1700000000000L, 42L, "7"});
        // Every call log query gets this same cursor, whatever its projection, selection or order.
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return calls; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        // The IDLE state is what the phone reports once a call ends; no permission is required of
        // receivers.
        sendOrdered(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE), null);

        runService(SyncCallLogService.class);
        JsonObject call = server.calls.get(0);
        assertEquals(SENDER, call.get("number").getAsString());
        assertEquals(CallLog.Calls.INCOMING_TYPE, call.get("type").getAsInt());
        // Account id "7" is the subscription set up in slot 1, so sim_slot is 1.
        assertEquals(1, call.get("sim_slot").getAsInt());
        assertEquals(42, call.get("duration").getAsLong());
    }

    // Android delivers WAP_PUSH_DELIVER to the default SMS app's receiver by name; the platform's MMS
    // service fetches the MMS it announces, writes it to the app's file and reports it done.
    private void receiveMmsByWapPush() throws Exception {
        // Addressed to WapPushReceiver by class with the MMS MIME type, as the platform does for
        // the default SMS app; the extras carry the notification PDU and subscription 7.
        Intent push = new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION)
                .setClass(app, WapPushReceiver.class).setType("application/vnd.wap.mms-message")
                .putExtra("data", notificationInd()).putExtra("subscription", 7);
        sendOrdered(push, Manifest.permission.RECEIVE_MMS);

        // The download is expected on the SmsManager for subscription 7, the subscription the push
        // named.
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class).createForSubscriptionId(7));
        // Waits until the app has asked for the download.
        waitFor(() -> sms.getLastDownloadedMultimediaMessageParams() != null);
        ShadowSmsManager.DownloadMultimediaMessageParams download = sms.getLastDownloadedMultimediaMessageParams();
        // Must equal the content location written at the end of notificationInd.
        assertEquals("http://mmsc.example/1", download.getLocationUrl());
        // Writes the retrieve-conf into the content URI the app gave, as the platform's MMS
        // service would.
        try (OutputStream out = app.getContentResolver().openOutputStream(download.getContentUri())) {
            out.write(retrieveConf(SENDER));
        }
        // Sends the app's completion PendingIntent with RESULT_OK, reporting the download as
        // successful.
        download.getDownloadedIntent().send(app, Activity.RESULT_OK, null);
    }

    // An SMS-DELIVER PDU from SENDER in the GSM alphabet, with an old service-centre time stamp.
    private void deliverSms(String text) throws Exception {
        // Reports slot 1 through the "slot" extra.
        deliverSms(text, "slot", 1);
    }

    /**
     * slotKey picks the extra that carries the number: "slot" for a slot index or "subscription"
     * for a subscription id.
     */
    private void deliverSms(String text, String slotKey, int slot) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[]{0x00, 0x04, 0x0B, (byte) 0x91, 0x21, 0x20, 0x55, 0x05, 0x21, (byte) 0xF3, 0x00, 0x00,
                0x42, 0x10, 0x10, 0x21, 0x00, 0x00, 0x00});
        // The text follows the fixed header, packed by the platform's GSM 7-bit helper.
        pdu.writeBytes(GsmAlphabet.stringToGsm7BitPacked(text));
        // One PDU in the "pdus" array, tagged 3gpp.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp").putExtra(slotKey, slot);
        sendOrdered(sms, Manifest.permission.RECEIVE_SMS);
    }

    // Android delivers these broadcasts ordered, to apps holding the permission; the final receiver
    // runs once every receiver finished.
    private void sendOrdered(Intent intent, String permission) {
        // Set only by the final receiver, so waitFor returns once every receiver has run.
        AtomicBoolean done = new AtomicBoolean();
        app.sendOrderedBroadcast(intent, permission, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.set(true);
            }
        }, null, Activity.RESULT_OK, null, null);
        // Idles the main looper until the final receiver ran, or fails after about ten seconds.
        waitFor(done::get);
    }

    // Starts the service the app asked for, as Android would: one instance takes every start asked
    // for so far, with start ids 1, 2 ...; waits until it stops itself with the last one.
    private void runService(Class<? extends Service> type) {
        // At least one start request must be queued before the service is built.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // One instance serves every start, as Android keeps a started service alive across start
        // requests.
        ServiceController<? extends Service> service = Robolectric.buildService(type).create();
        int starts = 0;
        // Drains every queued start; a request for another service fails the assertion instead of
        // being skipped.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(type.getName(), started.getComponent().getClassName());
            // Start ids count up from 1; with three queued starts the service gets ids 1, 2 and 3.
            service.withIntent(started).startCommand(0, ++starts);
        }
        // Copied into an effectively final local so the lambda can read it.
        int last = starts;
        // stopSelf with an earlier id does not satisfy the wait; with three starts only
        // stopSelf(3) ends it.
        waitFor(() -> shadowOf(service.get()).getStopSelfId() == last);
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so one already true returns without idling;
        // 500 rounds of 20 ms give about ten seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Runs work posted to the main looper, such as broadcast deliveries and callbacks;
            // background threads keep running during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final check after the loop, so the last round's work still counts.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A Kotlin suspend function takes a trailing Continuation, so lambdas such as c ->
     * storeUser(..., c) call one from Java through Function1.
     */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            // runBlocking runs on the calling thread until the suspend call completes and returns
            // its result.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Compared byte for byte with the uploaded attachment; its length is written into the part
     * header in retrieveConf.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0x00, 0x10, (byte) 0xFF, (byte) 0xD9};

    // m-notification-ind: type, transaction id, version 1.2, from, class, size, expiry, content location
    private static byte[] notificationInd() {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[]{(byte) 0x8C, (byte) 0x82, (byte) 0x98, 'T', '1', 0, (byte) 0x8D, (byte) 0x92});
        from(pdu, SENDER);
        pdu.writeBytes(new byte[]{(byte) 0x8A, (byte) 0x80, (byte) 0x8E, 0x01, 0x64, (byte) 0x88, 0x04, (byte) 0x81, 0x02, 0x0E, 0x10,
                (byte) 0x83});
        // The content location comes last and must match the URL checked in receiveMmsByWapPush.
        text(pdu, "http://mmsc.example/1");
        return pdu.toByteArray();
    }

    // m-retrieve-conf: headers, then a multipart/mixed body of a text part and a JPEG named photo.jpg
    private static byte[] retrieveConf(String sender) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[]{(byte) 0x8C, (byte) 0x84, (byte) 0x98, 'T', '1', 0, (byte) 0x8D, (byte) 0x92,
                (byte) 0x85, 0x04, 0x65, 0x53, (byte) 0xF1, 0x00});
        // The sender parameter lets tests pick the number an MMS comes from.
        from(pdu, sender);
        pdu.write(0x97);
        text(pdu, "+15550009999/TYPE=PLMN");
        pdu.writeBytes(new byte[]{(byte) 0x84, (byte) 0xA3, 0x02});
        byte[] hello = "Hi there".getBytes(StandardCharsets.US_ASCII);
        // Lengths go in through a byte cast, so a text longer than 255 bytes would be truncated;
        // "Hi there" gives 8.
        pdu.writeBytes(new byte[]{0x01, (byte) hello.length, (byte) 0x83});
        pdu.writeBytes(hello);
        // The JPEG part's length byte comes from JPEG.length, 8 here, under the same one-byte
        // cast.
        pdu.writeBytes(new byte[]{0x0D, (byte) JPEG.length, 0x0C, (byte) 0x9E, (byte) 0x85});
        // This name is what the upload reports in fileNames.
        text(pdu, "photo.jpg");
        pdu.writeBytes(JPEG);
        return pdu.toByteArray();
    }

    private static void from(ByteArrayOutputStream pdu, String sender) {
        String address = sender + "/TYPE=PLMN";
        // The length byte counts the following byte, the address and text's 0 terminator: for
        // SENDER the address is 22 characters, giving 24.
        pdu.writeBytes(new byte[]{(byte) 0x89, (byte) (address.length() + 2), (byte) 0x80});
        text(pdu, address);
    }

    private static void text(ByteArrayOutputStream pdu, String text) {
        pdu.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
        // Each string ends in a 0 byte, which the length in from counts.
        pdu.write(0);
    }
}
