package tasks

import android.content.Context
import b1.f1_2
import kotlinx.coroutines.CoroutineScope
import viewmodel.LoginViewModel
import y0.f3_2
import kotlin.coroutines.Continuation

/**
 * The sign-in a scanned QR code starts: its server URL and token (no email or password), with the
 * code field's second factor; an error shows in the snackbar.
 */
class QrLoginTask(
    private val viewModel: LoginViewModel,
    private val serverUrlState: f1_2,
    private val tokenState: f1_2,
    private val codeState: f1_2,
    private val snackbarHostState: f3_2,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = viewModel.login(
            serverUrlState.value as String, "", "", tokenState.value as String, codeState.value as String
        )
        if (error != null) {
            snackbarHostState.showSnackbar(error)
        }
    }
}
