/*
 * Runs the app's campaign services under Robolectric against a local GatewayServer and
 * LicenseServer, with a stored logged-in user for a device the gateway registered and a licence
 * check pushed a week ahead. Each test adds campaigns on the gateway, copies them into the
 * ObjectBox campaign box through queue, starts GetCampaignsService or SendCampaignsService, and
 * returns sent and delivered broadcasts through the pending intents that ShadowSmsManager
 * recorded. It then runs the status-sync services the app started and compares the reports the
 * gateway collected. waitUntil and runUntilStopped poll while idling the main looper, because the
 * services finish their work asynchronously. The After step stops both servers and resets the
 * static sender flag and the registered binder services, so no state carries into the next test.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.telephony.CellInfoGsm;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.UssdResponse;

import app.di.AppComponent;
import app.license.SyncManager;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;
import com.google.android.mms.pdu_alt.PduParser;
import com.google.android.mms.pdu_alt.SendReq;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.objectbox.Box;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melverex.smsgateway.data.model.Campaign;
import org.melverex.smsgateway.data.model.CampaignStatus;
import org.melverex.smsgateway.data.model.LoggedInUser;
import org.melverex.smsgateway.data.model.Message;
import org.melverex.smsgateway.data.model.UssdPull;
import org.melverex.smsgateway.receivers.SmsSentReceiver;
import org.melverex.smsgateway.services.GetCampaignsService;
import org.melverex.smsgateway.services.SendCampaignsService;
import org.melverex.smsgateway.services.SyncCampaignsStatusService;
import org.melverex.smsgateway.services.SyncMessagesStatusService;
import org.melverex.smsgateway.services.SyncUssdPullsService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import server.GatewayServer;
import server.LicenseServer;

/**
 * Campaign polling, sending, sent/delivered tracking and status reports, each
 * from a stored logged-in user against the gateway-server stand-in. Campaigns send with the delay
 * range "0-0" the server gives them, and the polling loop is checked after its first pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignServicesTest {
    /**
     * The component is the app's own dependency graph, so the session, settings and object store
     * that the tests read are the ones the services use.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.provide();
    private final SyncManager session = component.syncManager;
    private GatewayServer gateway;
    private LicenseServer licence;
    /**
     * The id the gateway gave this device. It goes into the stored user and into the message URLs
     * that stalledFailedAndGone answers.
     */
    private long device;

    @Before
    public void storeLoggedInUser() throws Exception {
        // The gateway accepts this admin login. setUp then adds the device whose token
        // "device-token" is also stored in the LoggedInUser.
        gateway = new GatewayServer("admin@example.com", "secret");
        licence = new LicenseServer();
        // The app's licence check goes to this system property, which is set before any service
        // starts.
        System.setProperty("secrets.licenseServerUrl", licence.url());
        device = gateway.addDevice("device-token");
        // The await helper runs the suspend storeUser to completion. The user holds the device id,
        // its token, the gateway URL and the licence key.
        await(c -> session.storeUser(new LoggedInUser(device, "device-token", gateway.url(), "licence"), c));
        // the next licence check is a week away, as a passed check leaves it
        await(c -> component.settingsRepository.setLicenseCheckTime(System.currentTimeMillis() + 7 * 86_400_000L, c));
        // Grants up front the permissions for sending SMS, reading phone state, calling (USSD) and
        // posting notifications.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Lookups of subscription 1 return this same shadowed TelephonyManager, so the default
        // SIM's cell list and USSD calls go through it.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        // By default no cells are reported. The polling test sets its own list.
        shadowOf(telephony).setCallbackCellInfos(List.of());
        // One active SIM: subscription 1 in slot 0. This matches sim_slot 0 in every message JSON
        // here and the createForSubscriptionId(1) in lastSms.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        // the device's SMS service and a network that answers every USSD request
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
                ISms.class.getClassLoader(), new Class<?>[]{ISms.class}, (proxy, method, args) ->
                        method.getName().equals("asBinder") ? new Binder()
                                : ReflectionHelpers.defaultValueForType(method.getReturnType().getName())));
        // handleUssdRequest answers at once through the ResultReceiver in args[2], with result
        // code 100 and a UssdResponse that echoes the request from args[1] with the text "Balance:
        // 5". The USSD test expects that text as the pull's response.
        ShadowServiceManager.addBinderService("phone", ITelephony.class, (ITelephony) Proxy.newProxyInstance(
                ITelephony.class.getClassLoader(), new Class<?>[]{ITelephony.class}, (proxy, method, args) -> {
                    if (method.getName().equals("handleUssdRequest")) {
                        Bundle answer = new Bundle();
                        answer.putParcelable("USSD_RESPONSE", new UssdResponse((String) args[1], "Balance: 5"));
                        ((ResultReceiver) args[2]).send(100, answer);
                    }
                    // Like the isms proxy, every other method returns its return type's default
                    // (null, 0 or false). asBinder returns a new Binder so the service manager can
                    // register the proxy.
                    return method.getName().equals("asBinder") ? new Binder()
                            : ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
                }));
    }

    /**
     * The companion's campaign-running flag is static and outlives the test.
     * ShadowServiceManager.reset is called through reflection to drop the isms and phone proxies
     * added in setUp.
     */
    @After
    public void stopServers() {
        gateway.stop();
        licence.stop();
        SendCampaignsService.Companion.setCampaignRunning(false);
        ReflectionHelpers.callStaticMethod(ShadowServiceManager.class, "reset");
    }

    /**
     * Calls a suspend function from Java. The lambda receives the coroutine's continuation and
     * returns either the result or the suspended marker, and runBlocking blocks this thread until
     * the result is ready. The InterruptedException that runBlocking declares becomes an
     * AssertionError.
     */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks up to 500 times, idling the main looper and sleeping 10 ms between checks, so the
     * wait lasts about 5 s at most. Idling runs main-thread work that Robolectric holds back, such
     * as broadcast receivers. The final assert fails the test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns once the service has called stopSelf, which the whole sender and sync tests use as
     * the sign that its work is done.
     */
    private static <T extends Service> T runUntilStopped(T service) throws InterruptedException {
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    /** Runs each service the app started, as Android would, until each stops itself. */
    private void runStartedServices() throws InterruptedException {
        // Drains the queue of started services in order. Services that are started while these run
        // are picked up too, because the loop reads the queue again each time. Only the three sync
        // services are built and run, each with the intent it was started with and startId 1. Any
        // other service, such as a SendCampaignsService started by polling, is taken off the queue
        // unrun.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            for (Class<? extends Service> type : List.of(SyncMessagesStatusService.class,
                    SyncCampaignsStatusService.class, SyncUssdPullsService.class)) {
                if (type.getName().equals(name)) {
                    runUntilStopped(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
                }
            }
        }
    }

    /**
     * A campaign as the server sends it: delay "0-0", UTC, every weekday and active hours given as
     * "HH:mm-HH:mm". It has no id; queue reads the one that gateway.addCampaign puts into this
     * same object.
     */
    private static JsonObject campaign(String type, String activeHours) {
        return JsonParser.parseString("{\"name\":\"c\",\"prioritize\":false,\"delay\":\"0-0\",\"active_hours\":\""
                + activeHours + "\",\"timezone\":\"UTC\",\"days_of_week\":[1,2,3,4,5,6,7],\"type\":\"" + type
                + "\",\"updated_at\":\"2024-01-01T00:00:00Z\",\"status\":\"Queued\"}").getAsJsonObject();
    }

    /**
     * A queued SMS on SIM slot 0 with the content "Hello <id>". For example, sms(11, "+15550011")
     * has the content "Hello 11". For an MMS, number can be a comma-separated list.
     */
    private static JsonObject sms(long id, String number) {
        return JsonParser.parseString("{\"id\":" + id + ",\"mobile_number\":\"" + number + "\",\"content\":\"Hello "
                + id + "\",\"type\":\"SMS\",\"sim_slot\":0,\"status\":\"Queued\"}").getAsJsonObject();
    }

    /** Stores the server's queued campaigns on the device, as polling does, and returns their ids. */
    private List<Long> queue(JsonObject... campaigns) {
        // Ids come back in argument order. stalledFailedAndGone relies on this when it reads
        // ids.get(0) to ids.get(4) as outsideHours, busy, failing, forbidden and gone.
        List<Long> ids = new ArrayList<>();
        for (JsonObject json : campaigns) {
            ids.add(json.get("id").getAsLong());
            campaignBox().put(new Gson().fromJson(json, Campaign.class));
        }
        return ids;
    }

    private Box<Campaign> campaignBox() {
        return component.boxStore.boxFor(Campaign.class);
    }

    /**
     * Starts the sender with startId 1 and returns once it stops itself.
     */
    private SendCampaignsService sendCampaigns() throws InterruptedException {
        return runUntilStopped(Robolectric.buildService(SendCampaignsService.class).create().startCommand(0, 1).get());
    }

    /**
     * Returns the last multipart send through subscription 1's SmsManager, or null before any
     * send, which waitUntil(() -> lastSms() != null) relies on. The tests expect even one-part SMS
     * to go out through this multipart call.
     */
    private ShadowSmsManager.TextMultipartParams lastSms() {
        return shadowOf(app.getSystemService(SmsManager.class).createForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
    }

    /**
     * Maps each report's id to the given field. A later report for the same id replaces an earlier
     * one, so the last status wins. Map.equals makes the comparison with Map.of ignore order.
     */
    private Map<Long, String> reported(List<JsonObject> reports, String field) {
        Map<Long, String> statuses = new java.util.TreeMap<>();
        for (JsonObject report : reports) {
            statuses.put(report.get("id").getAsLong(), report.get(field).getAsString());
        }
        return statuses;
    }

    @Test
    public void pollingStoresTheQueuedCampaignStartsTheSenderAndSyncsTheDeviceWithEachSimsSignal() throws Exception {
        // The one SMS campaign gives polling something to store and a reason to start the sender.
        long id = gateway.addCampaign(campaign("SMS", "00:00-23:59"), List.of(sms(11, "+15550011")));
        // two SIMs: each one's registered cell, in slot order, and a neighbour cell between them
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Subscription 2 shares the same TelephonyManager, so both SIMs see the one cell list
        // below.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(2, telephony);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        CellInfoGsm second = CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-100).build()).build();
        // The list holds the registered cell for slot 0, then an unregistered neighbour, then
        // `second`, registered for slot 1. The sync must pair the second registered cell with the
        // second SIM and skip the neighbour.
        shadowOf(telephony).setCallbackCellInfos(List.of(CellInfoGsmBuilder.newBuilder().setRegistered(true).build(),
                CellInfoGsmBuilder.newBuilder().setRegistered(false).build(), second));

        ServiceController<GetCampaignsService> service = Robolectric.buildService(GetCampaignsService.class).create()
                .startCommand(0, 1);
        // Polling sends a device sync to the gateway; the test waits for the first one.
        waitUntil(() -> !gateway.deviceSyncs.isEmpty());
        // Index 1 of the sims array is the SIM in slot 1.
        JsonObject sim = gateway.deviceSyncs.get(0).getAsJsonArray("sims").get(1).getAsJsonObject();
        assertEquals(1, sim.get("slot").getAsInt());
        // The reported strength is the level that Android derives from `second`'s RSSI of -100,
        // not the raw RSSI.
        assertEquals(second.getCellSignalStrength().getLevel(), sim.get("signal_strength").getAsInt());

        // Polling stores the campaign and leaves it Queued.
        assertEquals(CampaignStatus.Queued, campaignBox().get(id).getStatus());
        // The sender's start intent is only read here, not run.
        assertEquals(SendCampaignsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // runningState stays true while the polling service lives and turns false on destroy.
        assertTrue(GetCampaignsService.runningState.getValue());
        service.destroy();
        assertFalse(GetCampaignsService.runningState.getValue());
    }

    @Test
    public void aDueLicenceCheckIsRefusedSoPollingLogsOutAndStops() throws Exception {
        // A check time of 0 is in the past, so the next polling pass makes a licence check first.
        await(c -> component.settingsRepository.setLicenseCheckTime(0, c));

        runUntilStopped(Robolectric.buildService(GetCampaignsService.class).create().startCommand(0, 1).get());

        // Exactly one check reaches the licence server, and its refusal clears the session: a null
        // state means logged out.
        assertEquals(1, licence.checks.get());
        assertNull(session.getState().getValue());
    }

    @Test
    public void aCampaignOfTwoSmsAndOneOfAUssdPullAreSentAndReported() throws Exception {
        long smsCampaign = gateway.addCampaign(campaign("SMS", "00:00-23:59"),
                List.of(sms(11, "+15550011"), sms(12, "+15550012")));
        long ussdCampaign = gateway.addCampaign(campaign("USSDPull", "00:00-23:59"), List.of(JsonParser.parseString(
                "{\"id\":21,\"code\":\"*100#\",\"sim_slot\":0,\"sent_at\":\"2024-01-01T00:00:00Z\",\"status\":\"Queued\"}").getAsJsonObject()));
        // Queues the JSON the gateway holds, because that copy carries the ids the gateway
        // assigned.
        queue(gateway.campaigns.get(smsCampaign).json, gateway.campaigns.get(ussdCampaign).json);

        sendCampaigns();
        // The last SMS is message 12, so the sender went through 11 and then 12, and the parts
        // join back to the full content.
        assertEquals("+15550012", lastSms().getDestinationAddress());
        assertEquals("Hello 12", String.join("", lastSms().getParts()));
        // Each part's sent intent targets SmsSentReceiver and carries the message id as an extra;
        // here that id is 12.
        Intent sent = shadowOf(lastSms().getSentIntents().get(0)).getSavedIntent();
        assertEquals(SmsSentReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals(12, sent.getLongExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID", 0));
        // No sent broadcast is returned here. Messages not marked wait_for_confirmation are still
        // reported Processed.
        runStartedServices();

        assertEquals(Map.of(11L, "Processed", 12L, "Processed"), reported(gateway.messageReports, "status"));
        // The response text is the one that the phone proxy in setUp echoes.
        assertEquals(Map.of(21L, "Balance: 5"), reported(gateway.ussdPullReports, "response"));
        assertEquals(Map.of(smsCampaign, "Succeeded", ussdCampaign, "Succeeded"),
                reported(gateway.campaignReports, "status"));
        // Campaigns that ended Succeeded are removed from the box.
        assertTrue(campaignBox().query().build().find().isEmpty());
    }

    @Test
    public void anMmsGoesOutAsAComposedPduThroughTheFileProvider() throws Exception {
        // Two comma-separated numbers make one MMS with two recipients.
        JsonObject mms = sms(41, "+15550041,+15550042");
        mms.addProperty("type", "MMS");
        queue(gateway.campaigns.get(gateway.addCampaign(campaign("MMS", "00:00-23:59"), List.of(mms))).json);

        sendCampaigns();

        // The sender hands SmsManager a content URI for the PDU file it wrote. The test reads the
        // file back through the app's content resolver.
        Uri file = shadowOf(app.getSystemService(SmsManager.class).createForSubscriptionId(1))
                .getLastSentMultimediaMessageParams().getContentUri();
        SendReq pdu;
        try (InputStream in = app.getContentResolver().openInputStream(file)) {
            // PduParser rebuilds the SendReq from the file's bytes.
            pdu = (SendReq) new PduParser(in.readAllBytes()).parse();
        }
        assertEquals("+15550042", pdu.getTo()[1].getString());
        // Part 0 is the SMIL layout and part 1 holds the text.
        assertEquals("application/smil", new String(pdu.getBody().getPart(0).getContentType()));
        assertEquals("Hello 41", new String(pdu.getBody().getPart(1).getData()));
    }

    @Test
    public void anMmsWhoseAttachmentCannotBeDownloadedOrWhosePduCannotBeWrittenIsReportedFailed() throws Exception {
        // a file stands where the cache directory was, so the PDU's file cannot be written
        java.io.File cache = app.getCacheDir();
        // Empties the cache directory and replaces it with a plain file, so no PDU file can be
        // created under it.
        for (java.io.File file : cache.listFiles()) {
            file.delete();
        }
        assertTrue(cache.delete() && cache.createNewFile());
        JsonObject mms = sms(41, "+15550041");
        mms.addProperty("type", "MMS");
        JsonObject withPhoto = sms(42, "+15550042");
        withPhoto.addProperty("type", "MMS");
        // Message 42 also has an attachment at a gateway path that nothing is added for. Either
        // failure is enough to end a message Failed.
        withPhoto.add("attachments", JsonParser.parseString("[{\"name\":\"photo.jpg\",\"url\":\"" + gateway.url()
                + "/missing.jpg\",\"mime_type\":\"image/jpeg\"}]"));
        queue(gateway.campaigns.get(gateway.addCampaign(campaign("MMS", "00:00-23:59"), List.of(mms, withPhoto))).json);

        sendCampaigns();
        runStartedServices();

        assertEquals(Map.of(41L, "Failed", 42L, "Failed"), reported(gateway.messageReports, "status"));
    }

    @Test
    public void cancelFromTheNotificationEndsTheCampaignCancelledWithTheIdsLeftReported() throws Exception {
        // The first message waits for its sent report, so the sender holds on it while the test
        // cancels.
        long id = gateway.addCampaign(campaign("SMS", "00:00-23:59"),
                List.of(awaited(sms(11, "+15550011")), sms(12, "+15550012"), sms(13, "+15550013")));
        queue(gateway.campaigns.get(id).json);
        SendCampaignsService service = Robolectric.buildService(SendCampaignsService.class).create().startCommand(0, 1).get();
        waitUntil(() -> lastSms() != null);

        // while the first SMS waits for its sent report; the activity was not running
        service.notificationBuilder.mActions.get(1).actionIntent.send();
        // Notification action 1 is cancel. Its pending intent starts MainActivity, which the test
        // builds from that very intent and sets up so the cancel is handled.
        Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The held SMS's sent report then comes back OK.
        lastSms().getSentIntents().get(0).send(Activity.RESULT_OK);
        runUntilStopped(service);
        runStartedServices();

        // The stop report for the campaign lists the ids never sent, 12 and 13.
        assertEquals("[12,13]", gateway.stops.get(id).get("remaining").toString());
        assertEquals(Map.of(id, "Cancelled"), reported(gateway.campaignReports, "status"));
    }

    @Test
    public void stoppedMidCampaignTheSenderFreesTheWakeLockOfEachStartAndKeepsItsRequestCodeCount() throws Exception {
        queue(gateway.campaigns.get(gateway.addCampaign(campaign("SMS", "00:00-23:59"),
                List.of(awaited(sms(11, "+15550011"))))).json);
        ServiceController<SendCampaignsService> service = Robolectric.buildService(SendCampaignsService.class).create()
                .startCommand(0, 1);
        waitUntil(() -> lastSms() != null);

        // A second start (startId 2) while the first SMS still waits, then destroy.
        service.startCommand(0, 2).destroy();
        // After both starts and the destroy, the wake lock is no longer held.
        assertFalse(ReflectionHelpers.<PowerManager.WakeLock>getField(service.get(), "wakeLock").isHeld());
        // The one SMS sent so far is counted in the stored total.
        assertEquals(1, service.get().sharedPreferences.getInt(SendCampaignsService.PREF_TOTAL_MESSAGES_SENT, 0));
    }

    @Test
    public void aPausedCampaignSendsNothingAndACancelReportsTheRemainingIds() throws Exception {
        long id = gateway.addCampaign(campaign("SMS", "00:00-23:59"),
                List.of(sms(11, "+15550011"), sms(12, "+15550012"), sms(13, "+15550013")));
        queue(gateway.campaigns.get(id).json);
        // Created without a start command, so the notification exists before anything is sent.
        SendCampaignsService service = Robolectric.buildService(SendCampaignsService.class).create().get();
        // Action 0 toggles pause and resume. Idling the looper delivers it, so the service is
        // already paused when onStartCommand runs.
        PendingIntent pauseResume = service.notificationBuilder.mActions.get(0).actionIntent;
        pauseResume.send();
        shadowOf(Looper.getMainLooper()).idle();

        // Called directly with a null intent and startId 1.
        service.onStartCommand(null, 0, 1);
        // Waits for the gateway's next value for this campaign to reach 3. Then, after 200 ms
        // more, no Message should have been stored.
        waitUntil(() -> gateway.campaigns.get(id).next == 3);
        Thread.sleep(200);
        Box<Message> messages = component.boxStore.boxFor(Message.class);
        assertTrue(messages.query().build().find().isEmpty());
        // Sets the campaign to Cancelling directly in the box. The paused sender then reports all
        // three ids as remaining and stops itself.
        Campaign cancelling = campaignBox().get(id);
        cancelling.setStatus(CampaignStatus.Cancelling);
        campaignBox().put(cancelling);
        runUntilStopped(service);

        assertTrue(messages.query().build().find().isEmpty());
        assertEquals("[11,12,13]", gateway.stops.get(id).get("remaining").toString());
        assertEquals(CampaignStatus.Cancelled, campaignBox().get(id).getStatus());
    }

    @Test
    public void aCampaignStoppedForAPrioritisedOneFinishesLater() throws Exception {
        // The first message waits for its sent report, which keeps the sender on this campaign
        // until the test releases it.
        long later = gateway.addCampaign(campaign("SMS", "00:00-23:59"),
                List.of(awaited(sms(51, "+15550051")), sms(52, "+15550052")));
        queue(gateway.campaigns.get(later).json);
        SendCampaignsService service = Robolectric.buildService(SendCampaignsService.class).create().startCommand(0, 1).get();
        waitUntil(() -> lastSms() != null);

        // polling stores a prioritised campaign while the first SMS waits for its sent report
        JsonObject prioritised = campaign("SMS", "00:00-23:59");
        // Only this flag sets the second campaign apart from the first.
        prioritised.addProperty("prioritize", true);
        long first = gateway.addCampaign(prioritised, List.of(sms(61, "+15550061")));
        // queue takes the same object that addCampaign filled with its id.
        queue(prioritised);
        lastSms().getSentIntents().get(0).send(Activity.RESULT_OK);
        runUntilStopped(service);
        runStartedServices();

        // The first campaign was stopped after 51 with only 52 left. 52 being the last SMS shows
        // that the campaign was finished after the prioritised one's 61.
        assertEquals("[52]", gateway.stops.get(later).get("remaining").toString());
        assertEquals("+15550052", lastSms().getDestinationAddress());
        assertEquals(Map.of(first, "Succeeded", later, "Succeeded"), reported(gateway.campaignReports, "status"));
    }

    @Test
    public void stalledFailedAndGoneCampaignsAsTheRulesSay() throws Exception {
        // Active hours start two hours from now in UTC and last one hour, so the current time is
        // outside them. At 22:30 UTC, for example, the window is "00:30-01:30".
        java.time.LocalTime later = java.time.LocalTime.now(java.time.ZoneOffset.UTC).plusHours(2);
        java.time.format.DateTimeFormatter hhmm = java.time.format.DateTimeFormatter.ofPattern("HH:mm");
        JsonObject outsideHours = campaign("SMS", later.format(hhmm) + "-" + later.plusHours(1).format(hhmm));
        JsonObject busy = campaign("SMS", "00:00-23:59");
        JsonObject failing = campaign("SMS", "00:00-23:59");
        JsonObject forbidden = campaign("SMS", "00:00-23:59");
        JsonObject gone = campaign("SMS", "00:00-23:59");
        // The five campaigns get messages 100 to 104, in the order of the list.
        long message = 100;
        for (JsonObject json : List.of(outsideHours, busy, failing, forbidden, gone)) {
            gateway.addCampaign(json, List.of(sms(message++, "+15550011")));
        }
        // The message-list path of each campaign, for the device that setUp added.
        String path = "/api/v1/devices/" + device + "/campaigns/%d/messages";
        // The busy campaign gets 503 once, with Retry-After given as a date and time.
        gateway.answerNext("GET", String.format(path, busy.get("id").getAsLong()), 503, "{}",
                "Retry-After", "2030-01-02 03:04:05");
        // The failing campaign gets three answers of 500 in a row.
        for (int i = 0; i < 3; i++) {
            gateway.answerNext("GET", String.format(path, failing.get("id").getAsLong()), 500, "{}");
        }
        gateway.answerNext("GET", String.format(path, forbidden.get("id").getAsLong()), 403, "{}");
        gateway.answerNext("GET", String.format(path, gone.get("id").getAsLong()), 404, "{}");
        List<Long> ids = queue(outsideHours, busy, failing, forbidden, gone);

        sendCampaigns();

        // Outside its hours the campaign is Stalled, resumes at a future time and has a stop
        // reported to the gateway.
        Campaign stalled = campaignBox().get(ids.get(0));
        assertEquals(CampaignStatus.Stalled, stalled.getStatus());
        assertTrue(stalled.getResumeAt().after(new Date()));
        assertTrue(gateway.stops.containsKey(ids.get(0)));
        assertEquals(CampaignStatus.Stalled, campaignBox().get(ids.get(1)).getStatus());
        // The busy campaign resumes at the Retry-After moment. SimpleDateFormat parses that moment
        // in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-02 03:04:05"),
                campaignBox().get(ids.get(1)).getResumeAt());
        // After three 500 answers the campaign is Failed, and after 403 it is Failed too. The 404
        // one is gone from the box.
        assertEquals(CampaignStatus.Failed, campaignBox().get(ids.get(2)).getStatus());
        assertEquals(CampaignStatus.Failed, campaignBox().get(ids.get(3)).getStatus());
        assertNull(campaignBox().get(ids.get(4)));
        // No campaign got as far as storing a message.
        assertTrue(component.boxStore.boxFor(Message.class).query().build().find().isEmpty());
    }

    @Test
    public void aTwoPartSmsAskingADeliveryReportEndsDeliveredAndOneTheRadioFailsEndsFailed() throws Exception {
        JsonObject twoParts = awaited(sms(31, "+15550031"));
        // 200 characters are too many for one SMS, so the text goes out as the two parts checked
        // below.
        twoParts.addProperty("content", "x".repeat(200));
        twoParts.addProperty("delivery_report", true);
        queue(gateway.campaigns.get(gateway.addCampaign(campaign("SMS", "00:00-23:59"),
                List.of(twoParts, awaited(sms(32, "+15550032"))))).json);
        Box<Message> messages = component.boxStore.boxFor(Message.class);

        SendCampaignsService service = Robolectric.buildService(SendCampaignsService.class).create().startCommand(0, 1).get();
        waitUntil(() -> lastSms() != null);
        ShadowSmsManager.TextMultipartParams first = lastSms();
        assertEquals(2, first.getParts().size());
        // Both parts' sent reports come back OK, each only after the message's sentParts count has
        // reached the parts already returned.
        comeBack(first.getSentIntents(), Activity.RESULT_OK, () -> messages.get(31).getSentParts());
        waitUntil(() -> "+15550032".equals(lastSms().getDestinationAddress()));
        // Message 32's single part fails at the radio.
        lastSms().getSentIntents().get(0).send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        runUntilStopped(service);
        runStartedServices();
        // The delivery reports arrive after the sender has stopped. Returning them starts a sync
        // service, which the test waits for and runs.
        comeBack(first.getDeliveryIntents(), Activity.RESULT_OK, () -> messages.get(31).getDeliveredParts());
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        runStartedServices();

        assertEquals(Map.of(31L, "Delivered", 32L, "Failed"), reported(gateway.messageReports, "status"));
        // Message 31 is deleted once its Delivered status has been reported.
        assertNull(messages.get(31));
    }

    /**
     * Adds the flag to the same object and returns it, so it can be wrapped around an sms(...)
     * call.
     */
    private static JsonObject awaited(JsonObject message) {
        message.addProperty("wait_for_confirmation", true);
        return message;
    }

    /**
     * Each part's sent or delivered broadcast comes back with this result, the next once the last is
     * counted, as Android delivers to a manifest receiver only after the last one's work is done.
     */
    private static void comeBack(List<PendingIntent> parts, int result, IntSupplier counted) throws Exception {
        for (int i = 0; i < parts.size(); i++) {
            parts.get(i).send(result);
            // A final copy for the lambda. With two parts, the test waits for a count of 1 after
            // the first send and 2 after the second.
            int count = i + 1;
            waitUntil(() -> counted.getAsInt() == count);
        }
    }
}
