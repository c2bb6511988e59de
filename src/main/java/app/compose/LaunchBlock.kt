package app.compose

import android.content.Context
import b1.f1_2
import kotlinx.coroutines.CoroutineScope
import viewmodel.LoginViewModel
import y0.f3_2
import kotlin.coroutines.Continuation

/**
 * The sign-in the button, the keyboard's Done and the two-factor dialog's Verify start: the form's
 * server URL, email, password and code go to the view model; an error shows in the snackbar.
 */
class LaunchBlock(
    private val viewModel: LoginViewModel,
    private val serverUrlState: f1_2,
    private val emailState: f1_2,
    private val passwordState: f1_2,
    private val codeState: f1_2,
    private val snackbarHostState: f3_2,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = viewModel.login(
            serverUrlState.value as String, emailState.value as String, passwordState.value as String, "",
            codeState.value as String
        )
        if (error != null) {
            snackbarHostState.showSnackbar(error)
        }
    }
}
