package app.worker

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import work.WorkLogger

object UnfinishedWorkChecker {
    // Logs the failure, waits a delay growing with the attempt count (capped), then asks for a retry.
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable,
        runAttemptCount: Long,
    ): Boolean {
        WorkLogger.get().error(UnfinishedWork.TAG, "Cannot check for unfinished work", throwable)
        val backoffDelay = (30_000L * runAttemptCount)
            .coerceAtMost(UnfinishedWork.MAX_DELAY_MS)
        delay(backoffDelay)
        return true
    }
}
