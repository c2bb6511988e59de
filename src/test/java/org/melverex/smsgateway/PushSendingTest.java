/*
 * Exercises the push-driven sending path against a PushServer: a login is written straight into
 * the "SMSGateway" shared preferences, push messages go to MyFirebaseMessagingService, and sent
 * SMS are read back from the SmsManager shadow. Bulk pushes and sent or delivery reports turn into
 * scheduled jobs, which JobRunner runs so the status reports reaching the server can be checked.
 * The last test covers posting a refreshed push token and blanking the stored email and password
 * when the server refuses the login.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import server.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushSendingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PushServer server;

    @Before
    public void storeOlderLogin() throws Exception {
        // the device's SMS service, which Robolectric leaves out
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
                ISms.class.getClassLoader(), new Class<?>[]{ISms.class}, (proxy, method, args) ->
                        method.getName().equals("asBinder") ? new Binder()
                                : ReflectionHelpers.defaultValueForType(method.getReturnType().getName())));
        // lastSms() returning null in tests depends on this clearing, so only messages the current
        // test sent are seen.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        server = new PushServer("admin@example.com", "secret");
        // Every test starts logged in with the password the server accepts.
        login("admin@example.com", "secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void login(String email, String password) {
        // commit writes synchronously, so the login is in place before any push is handled.
        context.getSharedPreferences("SMSGateway", 0).edit()
                .putString(Common.PREF_SERVER, server.url())
                .putString(Common.PREF_EMAIL, email)
                .putString(Common.PREF_PASSWORD, password)
                .putString(Common.PREF_SENDER_ID, "1234")
                .commit();
    }

    private static void push(RemoteMessage message) {
        // A new service per push; onMessageReceived runs on the calling thread, so results can be
        // checked right after.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    private JobScheduler scheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Null when nothing has been sent since setup.
     */
    private static ShadowSmsManager.TextMultipartParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
    }

    @Test
    public void singlePushSendsTheSmsWithSentAndDeliveryIntents() {
        push(new RemoteMessage.Builder("gateway").addData("number", "+15550001").addData("message", "Hello")
                .addData("id", "7").build());

        ShadowSmsManager.TextMultipartParams sms = lastSms();
        assertEquals("+15550001", sms.getDestinationAddress());
        // The parts are joined because the SMS is sent as a multipart message.
        assertEquals("Hello", String.join("", sms.getParts()));
        Intent sent = shadowOf(sms.getSentIntents().get(0)).getSavedIntent();
        Intent delivered = shadowOf(sms.getDeliveryIntents().get(0)).getSavedIntent();
        // Sent and delivery PendingIntents are addressed to the app's own receivers by class.
        assertEquals(SentReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals(DeliveryReceiver.class.getName(), delivered.getComponent().getClassName());
        // The delivery intent carries the message id, so the delivery report can name the message.
        assertEquals("7", delivered.getStringExtra(Common.EXTRA_MESSAGE_ID));
    }

    @Test
    public void pushWithoutStoredServerIsIgnored() {
        // Clearing every preference removes the stored server, so the push must be dropped.
        context.getSharedPreferences("SMSGateway", 0).edit().clear().commit();

        push(new RemoteMessage.Builder("gateway").addData("number", "+15550001").addData("message", "Hello")
                .addData("id", "7").build());

        assertNull(lastSms());
    }

    @Test
    public void bulkPushSchedulesOneJobPerEntryThatWaitsItsDelayThenSends() throws Exception {
        push(new RemoteMessage.Builder("gateway")
                .addData("bulk", "[{\"id\":\"11\",\"number\":\"+15550011\",\"message\":\"one\"},"
                        + "{\"id\":\"12\",\"number\":\"+15550012\",\"message\":\"two\"}]")
                .addData("delay", "1").build());

        List<JobInfo> jobs = scheduler().getAllPendingJobs();
        // One pending job per entry in the bulk array.
        assertEquals(2, jobs.size());
        // The job id is the entry's id, 12.
        JobInfo second = scheduler().getPendingJob(12);
        assertEquals(SMSSchedulerService.class.getName(), second.getService().getClassName());
        // Nothing is sent when the push arrives; sending waits for the job.
        assertNull(lastSms());

        long start = System.currentTimeMillis();
        ShadowJobService job = JobRunner.run(SMSSchedulerService.class, second);

        // The job took at least 1000 ms, so the delay "1" is in seconds.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // The job finished without asking to be rescheduled.
        assertFalse(job.getIsRescheduleNeeded());
        assertEquals("+15550012", lastSms().getDestinationAddress());
        assertEquals("two", String.join("", lastSms().getParts()));
    }

    @Test
    public void sentReportIsPostedToThePushServer() throws Exception {
        Intent report = new Intent(context, SentReceiver.class).putExtra(Common.EXTRA_MESSAGE_ID, "21");
        // An ordered broadcast with RESULT_OK as the initial result code, as the platform reports
        // a successful send.
        context.sendOrderedBroadcast(report, null, null, null, Activity.RESULT_OK, null, null);
        // Delivers the broadcast so the receiver schedules its job.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The report job's id is the message id, 21.
        JobInfo job = scheduler().getPendingJob(21);
        assertEquals(StatusReporterService.class.getName(), job.getService().getClassName());
        assertFalse(JobRunner.run(StatusReporterService.class, job).getIsRescheduleNeeded());

        assertEquals(Map.of("id", "21", "status", "Sent"), server.statusReports.get(0));
    }

    @Test
    public void deliveryReportIsReadFromItsPduAndPostedOnceItIsFinal() throws Exception {
        // SMS-STATUS-REPORT: no SMSC, MTI 10, reference 1, recipient +12345678901, two time stamps,
        // then the status octet
        String head = "000601" + "0B912143658709F1" + "62218122540000" + "62218122540000";
        // Status 00 must be reported as Delivered and 45 as Failed, per the assertions below.
        deliver("31", head + "00");
        deliver("32", head + "45");
        // 0x20: the service centre is still trying; 0x01: forwarded, delivered
        deliver("33", head + "20");
        deliver("34", head + "01");

        // Jobs run in order 31, 32, 34, so the server's reports arrive in that order.
        JobRunner.run(StatusReporterService.class, scheduler().getPendingJob(31));
        JobRunner.run(StatusReporterService.class, scheduler().getPendingJob(32));
        JobRunner.run(StatusReporterService.class, scheduler().getPendingJob(34));

        assertEquals(Map.of("id", "31", "status", "Delivered"), server.statusReports.get(0));
        assertEquals(Map.of("id", "32", "status", "Failed"), server.statusReports.get(1));
        // A status still in progress schedules no job, so nothing is reported for 33.
        assertNull(scheduler().getPendingJob(33));
        assertEquals(Map.of("id", "34", "status", "Delivered"), server.statusReports.get(2));
    }

    private void deliver(String id, String pduHex) {
        // Two hex digits per byte; "0B" becomes 11.
        byte[] pdu = new byte[pduHex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(pduHex.substring(2 * i, 2 * i + 2), 16);
        }
        // Addressed to DeliveryReceiver by class, carrying the raw PDU and its 3gpp format as the
        // platform's delivery intent does.
        context.sendBroadcast(new Intent(context, DeliveryReceiver.class)
                .putExtra(Common.EXTRA_MESSAGE_ID, id).putExtra("pdu", pdu).putExtra("format", "3gpp"));
        // Delivers the broadcast before the caller looks for the job it schedules.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void tokenRefreshPostsTheTokenAndARefusalClearsTheLogin() throws Exception {
        refreshToken();
        // The expected token is the one for sender id "1234", the value written as PREF_SENDER_ID
        // in login.
        assertEquals(FirebaseInstanceId.getInstance().getToken("1234", "FCM"), server.tokens.get("admin@example.com"));
        // An accepted token leaves the stored password in place.
        assertEquals("secret", prefs().getString(Common.PREF_PASSWORD, ""));

        login("admin@example.com", "wrong");
        refreshToken();
        // After the refusal the email and password are blanked to empty strings while the server
        // URL stays.
        assertEquals("", prefs().getString(Common.PREF_EMAIL, null));
        assertEquals("", prefs().getString(Common.PREF_PASSWORD, null));
        assertEquals(server.url(), prefs().getString(Common.PREF_SERVER, null));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("SMSGateway", 0);
    }

    private void refreshToken() throws InterruptedException {
        // Started with the token-refresh action, as the push library starts this service.
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1).get();
        // Polls up to about ten seconds for stopSelf; a timeout does not fail here, the assertions
        // after the call do.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
    }
}
