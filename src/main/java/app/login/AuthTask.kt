package app.login

import android.content.Context
import app.license.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.LoginViewModel
import y0.f3_2
import kotlin.coroutines.Continuation

/**
 * The logout the main screen's confirmation (kind 0), the page's Android.logout() and a redirect
 * to the login page (kind 1) start: the server is told and the session's data cleared, so the
 * screens go back to login; an error shows in the snackbar.
 */
class AuthTask(
    private val viewModel: LoginViewModel,
    private val snackbarHostState: androidx.compose.material3.SnackbarHostState,
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { viewModel.userRepository.logout() }
        if (result is ErrorResult) {
            snackbarHostState.showSnackbar(result.exception.message ?: result.exception.toString())
        }
    }
}
