/*
 * These tests drive MainActivity through Screen, each from a user that logIn has already stored
 * against a GatewayServer and a LicenseServer. A test clicks by visible text, answers each intent
 * the app launched with receiveResult, and then checks three things: what the app started, what
 * GatewayServer recorded (update checks, logouts), and what the settings repository and ObjectBox
 * store hold when read back through the AppComponent. Kotlin suspend functions are called from
 * Java through await, which blocks the test thread. Every test must assign screen, because stop
 * tears down screen's controller before it stops both servers.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import android.widget.ProgressBar;

import app.di.AppComponent;
import app.login.WebAppInterface;

import com.google.gson.JsonParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melverex.smsgateway.data.model.LoggedInUser;
import org.melverex.smsgateway.data.model.ReceivedMessage;
import org.melverex.smsgateway.services.GetCampaignsService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephony.ShadowSms;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Consumer;

import server.GatewayServer;
import server.LicenseServer;

/** The screens behind login and logout, from a stored logged-in user, against the server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String UPDATE = "A new version of the app is available. Do you want to download and install it now?";
    /**
     * The application and the component it provides are used directly, to seed state before a
     * screen opens and to read results back without going through the UI.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.provide();
    /**
     * Both servers are created anew in logIn for each test and stopped in stop.
     */
    private GatewayServer gateway;
    private LicenseServer licence;
    /**
     * The id that addDevice returned; the cookie, settings and logout checks compare against it.
     */
    private long device;
    private Screen screen;

    /** The user a passed login stores (the licence stand-in lets no login pass). */
    @Before
    public void logIn() throws Exception {
        gateway = new GatewayServer("admin@example.com", "secret");
        licence = new LicenseServer();
        // Points secrets.licenseServerUrl at licence's URL before any Screen is built.
        System.setProperty("secrets.licenseServerUrl", licence.url());
        // Registers the token on the gateway and returns the device id that the stored user
        // carries.
        device = gateway.addDevice("device-token");
        // The order of the LoggedInUser arguments is device id, token, gateway URL and licence, so
        // the app starts already logged in against this gateway.
        await(c -> component.syncManager.storeUser(new LoggedInUser(device, "device-token", gateway.url(), "licence"), c));
    }

    /**
     * The activity is paused, stopped and destroyed before the servers go down, so the screen is
     * torn down before either server stops.
     */
    @After
    public void stop() {
        screen.controller.pause().stop().destroy();
        gateway.stop();
        licence.stop();
    }

    /**
     * runBlocking hands its coroutine's Continuation to call, so a suspend function reached from
     * Java as f(args..., c) runs inside it, and its result or exception comes back on the test
     * thread; runBlocking declares InterruptedException, which is rethrown unchecked.
     */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMainScreensButtonStartsAndStopsTheCampaignServiceWithItsLabelFollowingAndShowsTheLog() {
        // the next licence check is a week away, as a passed check leaves it (the stand-in refuses one)
        await(c -> component.settingsRepository.setLicenseCheckTime(System.currentTimeMillis() + 7 * 86_400_000L, c));
        screen = new Screen();
        screen.get("SMS Gateway");
        screen.get("Choose language");
        screen.click("Start Service");
        // Robolectric records started services without running them, so the test pops the intent
        // and builds the service itself from it.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GetCampaignsService.class.getName(), start.getComponent().getClassName());
        // The service is created and given one start command, with flags 0 and start id 1.
        ServiceController<GetCampaignsService> service = Robolectric.buildService(GetCampaignsService.class, start).create().startCommand(0, 1);
        // A line written straight into logBuffer must reach the on-screen log after the looper
        // settles.
        component.logBuffer.log("Looking out for campaigns");
        Screen.settle();
        screen.get("Looking out for campaigns");
        screen.click("Stop Service");
        // The Stop Service click must stop the same component that was started.
        assertEquals(start.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // The Start Service label is looked up only after the service is destroyed and the looper
        // has settled.
        service.destroy();
        Screen.settle();
        screen.get("Start Service");
    }

    @Test
    public void theDefaultSmsDialogAsksForTheSmsRoleAndItsGrantClosesTheDialog() {
        // Makes ROLE_SMS available in Robolectric's RoleManager before the screen opens.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        screen = new Screen();
        screen.click("Yes");
        // launched passes over any other started activities until it finds the role request.
        Intent role = screen.launched(RoleManager.ACTION_REQUEST_ROLE);
        assertEquals(RoleManager.ROLE_SMS, role.getStringExtra(Intent.EXTRA_ROLE_NAME));
        assertEquals(app.getPackageName(), role.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        shadowOf(screen.activity).receiveResult(role, Activity.RESULT_OK, null);
        Screen.settle();
        // find skips dialogs that are no longer showing, so null means the dialog closed after the
        // granted result.
        assertNull(screen.find("Do you want to set this app as the default SMS app?"));
    }

    @Test
    public void aNewerVersionsYesAsksToAllowInstallsThenDownloadsTheApkAndOpensTheInstaller() throws Exception {
        ShadowSms.setDefaultSmsPackage(app.getPackageName());
        // Sets the gateway's update answer to version_code 2, with a URL on the gateway's own
        // /app.apk.
        gateway.update = JsonParser.parseString("{\"version_code\": 2, \"url\": \"" + gateway.url() + "/app.apk\"}").getAsJsonObject();
        gateway.apk = new byte[] {'P', 'K', 3, 4};
        screen = new Screen();
        screen.get(UPDATE);
        screen.click("Yes");
        Intent allow = screen.launched(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The settings request targets this app, as "package:" followed by its package name.
        assertEquals("package:org.melverex.smsgateway", allow.getDataString());
        // Must come before receiveResult, so the grant is already in place when the activity
        // handles the result.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(screen.activity).receiveResult(allow, Activity.RESULT_OK, null);
        Screen.settle();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.getAction());
        // The installer's data URI is read back through the content resolver and must yield
        // exactly the bytes the gateway served.
        try (InputStream apk = app.getContentResolver().openInputStream(installer.getData())) {
            assertArrayEquals(gateway.apk, apk.readAllBytes());
        }
        assertNull(screen.find(UPDATE));
    }

    @Test
    public void cancelDismissesTheUpdateAndAStartWithinTheDayAsksTheServerNothing() {
        ShadowSms.setDefaultSmsPackage(app.getPackageName());
        gateway.update = JsonParser.parseString("{\"version_code\": 2, \"url\": \"" + gateway.url() + "/app.apk\"}").getAsJsonObject();
        screen = new Screen();
        screen.click("Cancel");
        assertNull(screen.find(UPDATE));
        // Only the screen held in the field is torn down by stop, so this first one is ended by
        // hand before the restart.
        screen.controller.pause().stop().destroy();
        screen = new Screen();
        screen.get("Start Service");
        assertNull(screen.find(UPDATE));
        // The second start shows no dialog and leaves the gateway's update count at the first
        // check's 1.
        assertEquals(1, gateway.updateChecks.get());
    }

    @Test
    public void settingsStoreTheSwitchesOfferTheSmsRoleShowTheDeviceAndGoBack() {
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        screen = new Screen();
        screen.click("Settings");
        // The device line is the gateway URL, a middle dot and the device id.
        screen.get(gateway.url() + " \u00b7 " + device);
        toggle("Sync received messages");
        toggle("Sync call log");
        // Each switch is flipped once, so these values are the opposites of the ones each had
        // before the click.
        assertFalse(await(c -> FlowKt.first(component.settingsRepository.getSyncReceivedFlow(), c)));
        assertTrue(await(c -> FlowKt.first(component.settingsRepository.getSyncCallLogFlow(), c)));
        screen.click("Set as default SMS app");
        // The role request is pulled from the started activities and answered OK; after that the
        // settings entry must disappear.
        shadowOf(screen.activity).receiveResult(screen.launched(RoleManager.ACTION_REQUEST_ROLE), Activity.RESULT_OK, null);
        Screen.settle();
        assertNull(screen.find("Set as default SMS app"));
        screen.click("Back");
        screen.get("Start Service");
    }

    /** Flips the switch of the setting with this title. */
    private void toggle(String title) {
        // Relies on the layout: the title's grandparent is the setting's row, and the row's last
        // child is its switch.
        ViewGroup row = (ViewGroup) screen.get(title).getParent().getParent();
        row.getChildAt(row.getChildCount() - 1).performClick();
        Screen.settle();
    }

    @Test
    public void thePanelLoadsTheDashboardWithTheSessionCookiesShowsLoadingAndSendsLinksAndUploadsOutside() {
        screen = new Screen();
        screen.click("Show Panel");
        WebView web = screen.view(WebView.class);
        // The panel opens the gateway's /dashboard page.
        assertEquals(gateway.url() + "/dashboard", shadowOf(web).getLastLoadedUrl());
        // The session travels as the token and device_id cookies set for the gateway URL.
        assertEquals("token=device-token; device_id=" + device, CookieManager.getInstance().getCookie(gateway.url()));
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client's callbacks are called by hand, since nothing loads a page here; a
        // ProgressBar must exist between start and finish.
        client.onPageStarted(web, gateway.url() + "/dashboard", null);
        Screen.settle();
        assertNotNull(screen.view(ProgressBar.class));
        client.onPageFinished(web, gateway.url() + "/dashboard");
        Screen.settle();
        assertNull(screen.view(ProgressBar.class));
        // Gateway pages such as /campaigns stay in the WebView, while /docs/api and any outside
        // URL are handed to an activity carrying that URI.
        assertFalse(client.shouldOverrideUrlLoading(web, gateway.url() + "/campaigns"));
        for (String link : List.of(gateway.url() + "/docs/api", "https://example.org/")) {
            assertTrue(client.shouldOverrideUrlLoading(web, link));
            assertEquals(link, shadowOf(app).getNextStartedActivity().getDataString());
        }
        // the WebView provider's part of a file choice (Robolectric runs none): the chosen file's URI
        Object statics = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebViewFactoryProvider.Statics.class},
                (proxy, method, args) -> new Uri[] {((Intent) args[1]).getData()});
        // The provider proxy returns statics for every method; it is put into WebViewFactory's
        // static field by reflection and cleared at the end so later tests don't see it.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebViewFactoryProvider.class}, (proxy, method, args) -> statics));
        // A one-element array so the callback lambda can store the URIs it receives.
        Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        });
        Intent chooser = screen.launched(Intent.ACTION_GET_CONTENT);
        assertEquals("*/*", chooser.getType());
        Uri file = Uri.parse("content://files/1");
        // Answering with one file URI must deliver exactly that URI to the WebView's callback.
        shadowOf(screen.activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        Screen.settle();
        assertArrayEquals(new Uri[] {file}, chosen[0]);
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", null);
    }

    @Test
    public void logoutFromTheMainScreenAsksThenTellsTheServerClearsTheDataAndShowsLogin() {
        ShadowSms.setDefaultSmsPackage(app.getPackageName());
        // Puts a row in the database so there is something for logout to clear.
        component.boxStore.boxFor(ReceivedMessage.class).put(new ReceivedMessage());
        screen = new Screen();
        screen.click("Logout");
        screen.click("Yes");
        // The gateway must have recorded exactly one logout, for this device.
        assertEquals(List.of(device), gateway.logouts);
        assertNull(await(c -> FlowKt.first(component.settingsRepository.getTokenFlow(), c)));
        assertTrue(component.boxStore.boxFor(ReceivedMessage.class).query().build().find().isEmpty());
        screen.get("Sign in using QR code");
    }

    @Test
    public void thePagesAndroidLogoutLogsOut() {
        // Calls the object registered as the page's "Android" JavaScript interface, as page script
        // would.
        logsOutFromThePanel(web -> ((WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).logout());
    }

    @Test
    public void aRedirectToTheLoginPageLogsOut() {
        // The login URL is not taken out of the WebView, yet landing there still logs the device
        // out.
        logsOutFromThePanel(web -> assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gateway.url() + "/login?expired=1")));
    }

    /**
     * Shared steps: open the panel, let page act on its WebView, settle, then expect one recorded
     * logout and the QR sign-in screen.
     */
    private void logsOutFromThePanel(Consumer<WebView> page) {
        screen = new Screen();
        screen.click("Show Panel");
        page.accept(screen.view(WebView.class));
        Screen.settle();
        assertEquals(List.of(device), gateway.logouts);
        screen.get("Sign in using QR code");
    }
}
