package app.login

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.melverex.smsgateway.R
import y0.f3_2
import kotlin.coroutines.Continuation

/**
 * Shows an error in the snackbar: kind 0 a QR code that could not be read, kind 1 a page that
 * could not be loaded.
 */
class ErrorSnackbarTask(
    private val snackbarHostState: f3_2,
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            context.getString(if (kind == 0) R.string.error_invalid_qr_code else R.string.error_loading_page)
        )
    }
}
