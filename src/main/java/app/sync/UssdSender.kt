/*
 * Sends one USSD code on a chosen SIM and suspends until the reply arrives. Below Android O it
 * resumes at once with null. A missing call or phone-state permission throws instead. Otherwise
 * the telephony manager bound to the SIM slot's subscription sends the request, and a
 * UssdResponseReceiver built around the continuation resumes it later.
 */
package app.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.UssdPull
import org.melverex.smsgateway.services.SendCampaignsService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UssdSender(private val service: SendCampaignsService, private val pull: UssdPull) {

    suspend operator fun invoke() = suspendCoroutine<String?> { cont ->

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cont.resume(null)
            return@suspendCoroutine
        }

        if (service.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
            service.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            // Throwing inside the suspendCoroutine block passes the exception to the caller of
            // invoke.
            throw Exception(service.getString(R.string.error_permissions_required))
        }

        // The continuation is resumed from the receiver's callback, not from this block, so the
        // caller stays suspended until the network replies.
        val receiver = UssdResponseReceiver(od.k(cont))

        val context = service.applicationContext

        // The manager is scoped to the subscription in pull.simSlot, so the code is dialled on
        // that SIM rather than on the default one.
        val telephonyManager = (service.getSystemService(Context.TELEPHONY_SERVICE) as
                TelephonyManager).createForSubscriptionId(
            (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as
                    SubscriptionManager).getActiveSubscriptionInfoForSimSlotIndex(pull.simSlot).subscriptionId
        )

        // Looks up the hidden ITelephony interface; the request is sent through the public API either way
        val isPrivileged = try {
            val getITelephony =
                telephonyManager.javaClass.getDeclaredMethod("getITelephony").apply {
                    isAccessible = true
                }

            getITelephony.invoke(telephonyManager)
            true
        } catch (e: Exception) {
            false
        }

        if (isPrivileged) {
            // A main-looper Handler means the receiver's callbacks run on the main thread.
            telephonyManager.sendUssdRequest(pull.code, receiver, Handler(Looper.getMainLooper()))
        } else {
            telephonyManager.sendUssdRequest(pull.code, receiver, Handler(Looper.getMainLooper()))
        }
    }
}
