/*
 * Gathers a snapshot of the phone's state into a Device: hardware and app versions, the push
 * token, one Sim per active subscription, and the battery charge. getDevice calls getFirebaseToken
 * and then getSims. getSims asks getSignalLevel for each SIM one after another, so the call can
 * take up to 10 seconds for the token plus 5 seconds per SIM.
 */
package org.melverex.smsgateway.data.model

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import od.k
import kotlin.coroutines.resume

/**
 * Collects the device's status for registration and device syncs (Device.Companion): model,
 * versions, push token, SIMs with their signal level, battery.
 */
class DeviceInfoCollector {
    suspend fun getDevice(context: Context): Device {
        // A null receiver reads the sticky battery broadcast without registering anything. Without
        // that broadcast, every battery field falls back to -1 or null.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val status = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // Charge is a percentage: level 45 on scale 50 gives 90.0. A missing level or a
        // non-positive scale gives null. Charging is true both while charging and when full.
        return Device(
            Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, info.versionName, info.versionCode,
            getFirebaseToken(), getSims(context), if (level >= 0 && scale > 0) level * 100f / scale else null,
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL, null
        )
    }

    // Null when Firebase is not set up in this build or the token cannot be had.
    private suspend fun getFirebaseToken(): String? = try {
        // A token that takes longer than 10 seconds yields null instead of holding up the device
        // sync.
        withTimeoutOrNull(10_000) {
            suspendCancellableCoroutine { continuation ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener({ it.run() }) {
                    continuation.resume(if (it.isSuccessful) it.result else null)
                }
            }
        }
    } catch (e: IllegalStateException) {
        null
    }

    suspend fun getSims(context: Context): List<Sim> {
        // Without the phone-state permission, or without the subscription service or its list, no
        // SIMs are reported.
        val subscriptions = try {
            context.getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList
        } catch (e: SecurityException) {
            null
        } ?: return emptyList()
        return subscriptions.map { info ->
            val sim = Sim(
                info.displayName?.toString(), info.number, info.carrierName?.toString(), info.countryIso,
                info.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE, null, info.iccId,
                info.mcc.toString(), info.mnc.toString(), info.simSlotIndex, true
            )
            // The level is looked up by the subscription's id and stored on the Sim before the Sim
            // is returned.
            sim.setSignalStrength(getSignalLevel(context, info.subscriptionId, sim))
            sim
        }
    }

    // The level (0 to 4) CellSignalCallback reports, or null without cell info or the permission.
    private suspend fun getSignalLevel(context: Context, subscriptionId: Int, sim: Sim): Int? {
        // requestCellInfoUpdate exists only from Android 10 (API 29), so older devices report no
        // level. A query that gets no answer within 5 seconds also gives null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val telephony = context.getSystemService(TelephonyManager::class.java)?.createForSubscriptionId(subscriptionId) ?: return null
        return try {
            withTimeoutOrNull(5_000) {
                suspendCancellableCoroutine { continuation ->
                    telephony.requestCellInfoUpdate({ it.run() }, CellSignalCallback(sim, k(continuation)))
                }
            }
        } catch (e: SecurityException) {
            null
        }
    }
}
