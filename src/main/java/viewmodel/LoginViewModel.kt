package viewmodel

import androidx.lifecycle.ViewModel
import app.license.ErrorResult
import app.license.SyncManager
import app.network.errors.ResponseErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The login screen's state and sign-in, over the session (SyncManager, whose state is the signed-in
 * user). The code names it app.viewmodel.LoginViewModel, login.LoginViewModel and gg.d too.
 */
class LoginViewModel(@JvmField val userRepository: SyncManager) : ViewModel() {
    /** the session under the name the main screen uses */
    @JvmField
    val sessionManager = userRepository

    /** whether the two-factor dialog shows */
    @JvmField
    val showDialog = b1.o1_2(false)

    @JvmField
    val loading = b1.o1_2(false)

    @JvmField
    val isLoading = loading

    @JvmField
    val formState = b1.o1_2(LoginFormState())

    /**
     * Registers this device on the server (with the password or a QR code's token, and the
     * second factor when asked), which leads on to the licence check and the device login. A
     * second-factor answer opens the two-factor dialog; returns the error to show, else null.
     */
    suspend fun login(serverUrl: String, email: String, password: String, token: String, code: String): String? {
        loading.value = true
        val result = try {
            withContext(Dispatchers.IO) {
                userRepository.registerDevice(serverUrl.trim(), email.trim(), password, token, code.trim())
            }
        } catch (e: Exception) {
            ErrorResult(e)
        } finally {
            loading.value = false
        }
        if (result !is ErrorResult) {
            showDialog.value = false
            return null
        }
        if (result.exception is ResponseErrorException) {
            showDialog.value = true
            return null
        }
        return result.exception.message ?: result.exception.toString()
    }
}
