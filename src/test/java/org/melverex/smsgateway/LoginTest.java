/*
 * Drives the login screen through Screen by the labels and texts it shows, against a GatewayServer
 * and a LicenseServer started fresh for each test. The licence server's URL reaches the app
 * through a system property and ANDROID_ID is fixed, so tests can count licence checks and read
 * what the gateway recorded in logins and registrations. Tests cover enabling the Sign in button,
 * the second-factor dialog, QR login through the scanner's activity result, and the language
 * choice.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Intent;
import android.provider.Settings;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GatewayServer;
import server.LicenseServer;

/** Login with the second factor, QR login and the language, against the server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GatewayServer gateway;
    private LicenseServer licence;
    private Screen screen;

    @Before
    public void start() throws Exception {
        gateway = new GatewayServer("admin@example.com", "secret");
        licence = new LicenseServer();
        // Set before the Screen is created, so the app's licence check goes to this test's server.
        System.setProperty("secrets.licenseServerUrl", licence.url());
        // A fixed ANDROID_ID gives the app the same device identity in every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        screen = new Screen();
    }

    @After
    public void stop() {
        gateway.stop();
        licence.stop();
    }

    @Test
    public void signInIsEnabledWithEveryFieldFilledAndTheLicenceRefusalShowsOnTheLoginScreen() {
        screen.type("Server URL", gateway.url());
        screen.type("Email address", "admin@example.com");
        // With the password still empty, Sign in stays disabled.
        assertFalse(screen.get("Sign in").isEnabled());
        screen.type("Password", "secret");
        screen.click("Sign in");
        screen.get(LicenseServer.REFUSAL);
        screen.get("Sign in using QR code");
        // One licence check and no gateway login: the refusal is shown before the gateway is asked
        // to log in.
        assertEquals(1, licence.checks.get());
        assertTrue(gateway.logins.isEmpty());
    }

    @Test
    public void aSecondFactorAnswerOpensTheTwoFactorDialogWhoseVerifySendsTheCode() {
        // With a code set, the server answers the login with a second-factor request.
        gateway.twoFactorCode = "123456";
        screen.type("Server URL", gateway.url());
        screen.type("Email address", "admin@example.com");
        screen.type("Password", "secret");
        screen.click("Sign in");
        screen.get("Enter the code from your authenticator app.");
        // No licence check happens while the dialog waits for the code.
        assertEquals(0, licence.checks.get());
        screen.type("Authentication code", "123456");
        screen.click("Verify");
        // The typed code reaches the server in the registration's auth_code field.
        assertEquals("123456", gateway.registrations.values().iterator().next().get("auth_code").getAsString());
        screen.get(LicenseServer.REFUSAL);
    }

    @Test
    public void aScannedQrCodeFillsTheServerUrlAndSignsInWithItsToken() {
        gateway.loginToken = "qr-token";
        // The QR contents are Base64 of a JSON object holding server_url and token.
        String json = "{\"server_url\":\"" + gateway.url() + "\",\"token\":\"qr-token\"}";
        scan(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
        // The scanned URL is filled into the Server URL field, not only used for the request.
        assertEquals(gateway.url(), ((android.widget.TextView) screen.get("Server URL")).getText().toString());
        assertEquals("qr-token", gateway.registrations.values().iterator().next().get("token").getAsString());
        screen.get(LicenseServer.REFUSAL);
    }

    @Test
    public void aQrCodeThatIsNoLoginShowsTheErrorSnackbar() {
        // Plain text that is not Base64 JSON, so no login may follow.
        scan("not a login code");
        screen.get("The QR code is not valid");
        // No registration reached the gateway.
        assertTrue(gateway.registrations.isEmpty());
    }

    @Test
    public void choosingALanguageInTheDialogSetsTheAppsLocale() {
        screen.click("Choose language");
        // The current language's entry opens the list the next click picks from.
        screen.click("English");
        screen.click("Deutsch");
        assertEquals("de", RuntimeEnvironment.getApplication().getSystemService(LocaleManager.class)
                .getApplicationLocales().toLanguageTags());
        // The dialog is closed once the language is chosen.
        assertNull(screen.find("Deutsch"));
    }

    /** Sign in using QR code, and the scanner answers with these contents. */
    private void scan(String contents) {
        screen.click("Sign in using QR code");
        // The activity started for a result is the scanner; its request is reused below to deliver
        // the answer.
        Intent scanner = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scanner.getAction());
        // The scan action resolves to the barcode library's capture activity, so a scanner is
        // available in the app itself.
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity",
                scanner.resolveActivity(screen.activity.getPackageManager()).getClassName());
        // Answers with SCAN_RESULT set, as the scanner does on success.
        shadowOf(screen.activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        // Lets the work the result triggered finish before the test checks the screen.
        Screen.settle();
    }
}
