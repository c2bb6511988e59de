package app.core

import android.content.Context
import app.license.UpdateViewModel
import b1.a3_2
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.LoggedInUser
import org.melverex.smsgateway.data.model.Update
import y0.f3_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A single suspend lambda type whose body is selected by [caseIndex]; each body reads
 * the values it captured from the fields below. The app's bodies remain: 5 asks for an update,
 * 6 downloads and installs it (the library lambdas merged here are kept out of the build).
 */
class UpdateSuspendLambda : suspend (Any?) -> Any? {
    @JvmField
    val caseIndex: Int

    @JvmField
    var receiver: Any? = null

    @JvmField
    val arg: Any?

    @JvmField
    var scope: Any? = null

    @JvmField
    var captured0: Any? = null

    /**
     * The caller must pass a caseIndex whose branch reads the captured values with exactly these
     * types, or the casts in invoke throw ClassCastException. completion is the continuation slot
     * of the compiled lambda; callers pass null.
     */
    constructor(scope: Any?, captured0: Any?, receiver: Any?, arg: Any?, completion: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.scope = scope
        this.captured0 = captured0
        this.receiver = receiver
        this.arg = arg
    }

    constructor(captured0: Any?, receiver: Any?, arg: Any?, completion: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.receiver = receiver
        this.arg = arg
    }

    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            5 -> {
                // Without a logged-in user the update state is left untouched.
                val user = (captured0 as a3_2).value as LoggedInUser?
                    ?: return Unit
                val repository = receiver as UpdateViewModel
                val updateState = arg as b1.f1_2
                val update = repository.checkForUpdate(user)
                updateState.value = update
                Unit
            }
            6 -> {
                try {
                    val repository = scope as UpdateViewModel
                    val update = captured0 as Update
                    withContext(Dispatchers.IO, r0.UpdateDownloadTask(repository, update, null))
                } catch (e: Exception) {
                    // An exception with no localized message shows no snackbar at all.
                    val localizedMessage = e.localizedMessage ?: return Unit
                    val snackbarHost = receiver as f3_2
                    val actionLabel = (arg as Context).getString(R.string.action_dismiss)
                    f3_2.b(snackbarHost, localizedMessage, actionLabel)
                }
                Unit
            }
            else -> throw IllegalArgumentException("No body $caseIndex")
        }
    }
}
