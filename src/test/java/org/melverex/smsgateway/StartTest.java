/*
 * Robolectric tests of the app's first screen, each building a fresh Screen that exposes the
 * started activity and its controller. Without any granted permission, the start makes one
 * permission request naming exactly the nine permissions below and shows the QR sign-in option.
 * With all of them granted, it makes no permission request and instead starts the system
 * battery-optimisation exemption dialog for this package. A cancel-campaign intent sent to the
 * running activity sets its cancel flag.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start (MyApplication, then MainActivity on the login screen). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The order and count matter: the first test compares this list with the requested array
     * element by element, and the second test grants exactly these.
     */
    private static final List<String> PERMISSIONS = List.of(Manifest.permission.CALL_PHONE,
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS,
            Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.POST_NOTIFICATIONS);

    @Test
    public void startShowsTheLoginScreenAndAsksForTheRequiredAndOptionalPermissionsInOneRequest() {
        Screen screen = new Screen();
        // getLastRequestedPermission holds only the latest request, so matching all nine here
        // shows the required and optional permissions went out together.
        assertEquals(PERMISSIONS, Arrays.asList(shadowOf(screen.activity).getLastRequestedPermission().requestedPermissions));
        screen.get("Sign in using QR code");
    }

    @Test
    public void withEveryPermissionGrantedTheBatteryOptimisationExemptionIsAskedInstead() {
        // Granted before the Screen is built so that the activity already sees them when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS.toArray(new String[0]));
        Screen screen = new Screen();
        // Null means the activity made no permission request at all.
        assertNull(shadowOf(screen.activity).getLastRequestedPermission());
        Intent asked = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        // The exemption dialog needs a package: URI, here the app's own package.
        assertEquals("package:org.melverex.smsgateway", asked.getDataString());
    }

    @Test
    public void aCancelCampaignIntentToTheRunningActivityRaisesItsFlag() {
        Screen screen = new Screen();
        // newIntent hands the intent to the activity that is already running rather than creating
        // a new one.
        screen.controller.newIntent(new Intent("org.melverex.smsgateway.services.action.ACTION_CANCEL_CAMPAIGN"));
        assertTrue((Boolean) screen.activity.getCancelCampaignFlag().getValue());
        assertTrue(org.melverex.smsgateway.services.SendCampaignsService.Companion.getCampaignRunning());
    }
}
