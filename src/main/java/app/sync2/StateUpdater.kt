package app.sync2

import kotlin.jvm.internal.Ref

/**
 * Stores the next index from [host] in [holder], emits [payload] and,
 * when [notify] is set, posts a [CampaignInfo] for it.
 */
class StateUpdater(
    private val holder: Ref.IntRef,
    private val host: AccountSession,
    private val payload: Any?,
    private val notify: Boolean,
) {

    suspend fun invoke(scope: SessionScope): Unit {
        val counter = host.counter()
        // Stored before emitting, so the index is already set when the payload goes out.
        holder.element = (counter.next() as Number).toInt()
        scope.emit(payload)
        if (notify) {
            // A null payload is posted with hash 0.
            host.updates.offer(CampaignInfo(payload?.hashCode() ?: 0, holder.element, payload))
        }
        return Unit
    }
}
