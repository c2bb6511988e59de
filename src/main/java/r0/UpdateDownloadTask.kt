/*
 * A suspend block, run in a coroutine scope, that calls UpdateDownloader.download with the view
 * model and update given at construction.
 */
package r0

import app.license.UpdateViewModel
import app.update.UpdateDownloader
import kotlinx.coroutines.CoroutineScope
import org.melverex.smsgateway.data.model.Update
import kotlin.coroutines.Continuation

/**
 * The update's download and install, run off the main thread.
 */
class UpdateDownloadTask(
    private val viewModel: UpdateViewModel,
    private val update: Update,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateDownloader.download(viewModel, update)
}
