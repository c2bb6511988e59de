/*
 * These tests call SyncManager directly, with no screens, against a GatewayServer and a
 * LicenseServer. Registration goes to the gateway first, and only a passed gateway login reaches
 * the licence check. The licence server refuses every check, so a stored user comes only from
 * storeUser. Storing a user and writing ObjectBox entities must survive a new MyApplication
 * created on the same base context. logout must tell the gateway, then clear the state, the
 * settings and the database.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;

import app.di.AppComponent;
import app.license.ErrorResult;
import app.license.SuccessResult;
import app.license.SyncManager;
import app.license.SyncResult;
import app.network.errors.ResponseErrorException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melverex.smsgateway.data.model.Campaign;
import org.melverex.smsgateway.data.model.CampaignStatus;
import org.melverex.smsgateway.data.model.CampaignType;
import org.melverex.smsgateway.data.model.LoggedInUser;
import org.melverex.smsgateway.data.model.MessageType;
import org.melverex.smsgateway.data.model.ReceivedMessage;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.List;

import server.GatewayServer;
import server.LicenseServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.provide();
    /**
     * The SyncManager held by the application's component; the checks read its state flow's
     * current value.
     */
    private final SyncManager session = component.syncManager;
    private GatewayServer gateway;
    private LicenseServer licence;

    @Before
    public void startServers() throws Exception {
        gateway = new GatewayServer("admin@example.com", "secret");
        licence = new LicenseServer();
        // Points secrets.licenseServerUrl at licence's URL.
        System.setProperty("secrets.licenseServerUrl", licence.url());
        // A fixed ANDROID_ID, so the value the registration sends can be compared with it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @After
    public void stopServers() {
        gateway.stop();
        licence.stop();
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Casts the result to ErrorResult, so a registration that returned anything else fails the
     * test with a ClassCastException.
     */
    private Exception registrationError(String password, String twoFactorCode) {
        SyncResult result = await(c -> session.registerDevice(gateway.url(), "admin@example.com", password, "", twoFactorCode, c));
        return ((ErrorResult) result).getException();
    }

    @Test
    public void registeringReachesTheLicenceCheckWhichRefusesSoNoUserIsStored() {
        assertEquals(LicenseServer.REFUSAL, registrationError("secret", "").getMessage());
        // Exactly one licence check is made, and the registration the gateway received carries the
        // ANDROID_ID set above.
        assertEquals(1, licence.checks.get());
        assertEquals("a1b2c3", gateway.registrations.values().iterator().next().get("android_id").getAsString());
        assertTrue(gateway.logins.isEmpty());
        // A refused licence leaves no user in state and no token in settings.
        assertNull(session.getState().getValue());
        assertNull(await(c -> FlowKt.first(component.settingsRepository.getTokenFlow(), c)));
    }

    @Test
    public void aSecondFactorOrAWrongPasswordStopsRegistrationWithTheServersAnswer() {
        // The gateway now demands this code on top of the password.
        gateway.twoFactorCode = "123456";
        Exception twoFactor = registrationError("secret", "");
        assertTrue(twoFactor instanceof ResponseErrorException);
        assertEquals("Two-factor authentication code required.", twoFactor.getMessage());
        // A wrong password with the right code fails with a different exception type.
        Exception wrongPassword = registrationError("wrong", "123456");
        assertFalse(wrongPassword instanceof ResponseErrorException);
        assertEquals("Invalid email or password.", wrongPassword.getMessage());
        // Neither failure gets as far as the licence server.
        assertEquals(0, licence.checks.get());
        // The right password with the right code reaches the licence check, which refuses it.
        assertEquals(LicenseServer.REFUSAL, registrationError("secret", "123456").getMessage());
    }

    @Test
    public void theUserAPassedLoginStoredAndTheStoredEntitiesAreRestoredAtStart() {
        LoggedInUser user = new LoggedInUser(7, "token", gateway.url(), "licence");
        await(c -> session.storeUser(user, c));
        // The Campaign has id 3, so get(3) can fetch it after the restart.
        component.boxStore.boxFor(Campaign.class).put(new Campaign(3, "queued", false, "0", "00:00-23:59", "UTC",
                List.of(1, 2, 3, 4, 5, 6, 7), CampaignType.SMS, new Date(1000), null, CampaignStatus.Queued));
        component.boxStore.boxFor(ReceivedMessage.class).put(new ReceivedMessage(0, "+1555", "kept", 1,
                MessageType.SMS, null, new Date(2000), new Date(3000)));
        // Android ends the process: ObjectBox allows one open store per directory
        component.boxStore.close();
        // A second MyApplication on the same base context sees the files the first one wrote.
        MyApplication restarted = new MyApplication();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        AppComponent restored = (AppComponent) restarted.provide();
        // The restored state must equal the stored user, and both entities must read back with
        // their saved values.
        assertEquals(user, restored.syncManager.getState().getValue());
        assertEquals(CampaignStatus.Queued, restored.boxStore.boxFor(Campaign.class).get(3).getStatus());
        assertEquals("kept", restored.boxStore.boxFor(ReceivedMessage.class).getAll().get(0).getContent());
        restored.boxStore.close();
    }

    @Test
    public void logoutTellsTheServerThenForgetsTheUserTheSettingsAndTheDatabase() {
        long device = gateway.addDevice("device-token");
        await(c -> session.storeUser(new LoggedInUser(device, "device-token", gateway.url(), "licence"), c));
        // A setting is written and a message stored, so logout has settings and rows to clear.
        await(c -> component.settingsRepository.runAction(true, 0, c));
        component.boxStore.boxFor(ReceivedMessage.class).put(new ReceivedMessage());
        // logout must end in SuccessResult, with the gateway recording this device.
        assertTrue(await(c -> session.logout(c)) instanceof SuccessResult);
        assertEquals(List.of(device), gateway.logouts);
        assertNull(session.getState().getValue());
        assertNull(await(c -> FlowKt.first(component.settingsRepository.getTokenFlow(), c)));
        assertFalse(await(c -> FlowKt.first(component.settingsRepository.getSyncCallLogFlow(), c)));
        assertTrue(component.boxStore.boxFor(ReceivedMessage.class).query().build().find().isEmpty());
    }
}
