/*
 * Holds extension helpers. One forwards a settings action to the repository. The other notifies a
 * listener and, when forced, enqueues a copy of the request narrowed to its end point.
 */
package app.license

import app.convert.Range
import app.convert.Timestamp
import app.conversion.WorkConverter
import app.helper.WorkHelper
import app.state.WorkState
import app.worker.WorkRequest

internal suspend fun SettingsViewModel.runSettingsTask(force: Boolean, what: Int) {
    settingsRepository.runAction(force, what)
}

internal suspend fun WorkRequest.runWorkRequest(force: Boolean) {
    // With no time set, neither the listener nor the scheduler is touched.
    if (Timestamp.isUnset(input().time)) {
        return
    }
    listener?.onRequest(WorkConverter.convert(WorkHelper.createWork(input())))

    if (force) {
        // Collapse the range onto its end
        val end = input().time.minutesOf()
        // Both bounds equal end, so an end of 90 gives Range.of(90, 90).
        WorkRequest.create(
            input().id,
            Range.of(end, end)
        ).also {
            scheduler.enqueue(it)
            lastRun = Timestamp(it.time)
        }
        setState(WorkState.None)
    }
}
