package di

import android.content.BroadcastReceiver
import app.sms.receive.MmsDownloadedAction
import app.sms.receive.PhoneStateCallLogAction
import app.sms.receive.ReceiverCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a receiver's work off the main thread: the broadcast is kept pending (goAsync) until the
 * work ends, so the process is not dropped while it runs.
 */
object ReceiverLauncher {
    @JvmStatic
    fun launch(
        receiver: BroadcastReceiver,
        block: suspend CoroutineScope.(BroadcastReceiver.PendingResult?) -> Unit,
    ) {
        val pendingResult = receiver.goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                block(pendingResult)
            } finally {
                pendingResult?.finish()
            }
        }
    }

    @JvmStatic
    fun launch(receiver: BroadcastReceiver, coroutine: ReceiverCoroutine) =
        launch(receiver) { coroutine.invokeSuspend(this, it) }

    @JvmStatic
    fun launch(receiver: BroadcastReceiver, action: MmsDownloadedAction) =
        launch(receiver) { action.invoke(it) }

    @JvmStatic
    fun launch(receiver: BroadcastReceiver, action: PhoneStateCallLogAction) =
        launch(receiver) { action.invoke(it) }
}
