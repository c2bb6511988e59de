/*
 * Packs many small deferred operations into one Function0: the integer kind picks a branch of
 * invoke, and payload is the object that branch casts and acts on. Some branches only cast and
 * return the payload. Others have side effects, such as resuming a frame awaiter, pinging an
 * HTTP/2 connection, cancelling scheduled jobs or flushing observer changes through
 * notifyObservers. Invoke keeps no state of its own between calls. A payload of the wrong type for
 * its kind fails with ClassCastException when invoke runs, not at construction.
 */
package app.core

import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import actions.RemoteActions
import activity.ReportingActivity
import animation.AnimationStep
import animation.LayoutProvider
import app.update.InputConnectionHost
import app.update.ViewHolder
import app.worker.WorkCleanup
import app.worker.WorkerContext
import app.worker.WorkerEntry
import app.internal.holder.BundleUtils
import awaiting.Resumer
import com.google.android.gms.internal.measurement.g5_2
import compose.ScanHost
import containers.Container
import cursors.Closeable2
import cursors.Cursor2
import drag.DragHandler
import events.EventCallback
import events.EventHub
import geometry.Offset
import geometry.Vec2
import http2.ErrorCode
import http2.Http2Connection
import ids.IdHolder
import jobs.ContextJobs
import jobs.JobScheduling
import lifecycle.LifecycleState
import lifecycle.NavGraph
import lifecycle.NavUtils
import navigation.NavEntry
import navstate.SavedStateHolder
import observation.Gate
import observation.Slot
import recomposition.Recomposer
import recomposition.RecomposerState
import resolving.Provider
import resolving.Resolver
import results.EmptyResult
import saveable.Restorer
import saveable.Saveable
import scanning.ResultMap
import settings.SettingsHolder
import snapshots.Snapshot
import tracing.Tracer
import values.ValueHolder
import values.ValueSource
import viewmodels.ViewModelFactory
import java.util.UUID
import java.util.concurrent.CancellationException
import java.io.IOException

/**
 * Holds a branch selector and an untyped argument; kind must match the payload type the matching
 * branch casts to.
 */
class ThunkTask(val kind: Int, val payload: Any?) : Function0<Any?> {
    /**
     * Each kind from 0 to 28 has its own branch, and any other kind falls through to building an
     * input connection.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Resolver.resolve((payload as Provider).provide()) as ResolvedValue
        1 -> {
            val recomposer = payload as Recomposer
            // The awaiter is taken and the state is checked under the same stateLock, so the
            // shutdown check and the take see one consistent recomposer state.
            val awaiter = synchronized(recomposer.stateLock) {
                val cont = recomposer.takeFrameAwaiter()
                // Any state ordered at or below ShuttingDown throws instead of resuming, with the
                // recomposer's close cause attached as the exception's cause.
                if (recomposer.state.value.compareTo(RecomposerState.ShuttingDown) <= 0) {
                    val cause = recomposer.closeCause
                    val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    exception.initCause(cause)
                    throw exception
                }
                cont
            }
            // Resumption happens after the lock is released; a null awaiter means none was
            // waiting, and the branch still returns Unit.
            if (awaiter != null) (awaiter as Resumer).resume(Unit)
            Unit
        }
        2 -> payload as List<*>
        3 -> {
            (payload as ReportingActivity).reportFullyDrawn()
            null
        }
        4 -> payload as Offset
        5 -> {
            (payload as EventHub).let { it.taskExecutor().execute(EventCallback(it, 0)) }
            Unit
        }
        6 -> payload
        7 -> {
            val host = payload as ScanHost
            val disabled = false
            host.launch(ResultMap().apply {
                options["SCAN_ORIENTATION_LOCKED"] = disabled
                options["BEEP_ENABLED"] = disabled
            })
            Unit
        }
        8 -> {
            (payload as SettingsHolder).let { it.enabledState.set(!it.enabled) }
            Unit
        }
        9 -> ((payload as ValueSource) as ValueHolder).current
        10 -> (payload as SliderStateHolder).let { AnimationStep(it, 0f) }
        11 -> (payload as LayoutProvider).provide()
        // Returns the source's current value only when the packed size is neither the one listed
        // sentinel value nor reported empty by Vec2; otherwise the result is null.
        12 -> (payload as DragHandler).let { holder ->
            if (holder.size.value.packed != 9205357640488583168L && !Vec2.isEmpty(holder.size.value.packed)) {
                val source = holder.source
                val packed = holder.size.value.packed
                source.current
            } else null
        }
        13 -> payload as Snapshot
        14 -> NavUtils.create(payload as NavGraph)
        15 -> {
            // The cast only checks the payload type; the returned id is a fresh random UUID each
            // call and does not come from the holder.
            payload as IdHolder
            UUID.randomUUID().toString()
        }
        // A write failure is not rethrown: the IOException is passed to fail with PROTOCOL_ERROR
        // for both codes, and the branch returns Unit either way.
        16 -> (payload as Http2Connection).let { conn ->
            try {
                conn.writer.ping(
                    2,
                    0,
                    false
                )
            } catch (e: IOException) {
                conn.fail(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            Unit
        }
        // Saving needs an initialized value; a null value throws IllegalArgumentException before
        // the saver is called.
        17 -> (payload as Saveable).let { saveable ->
            saveable.saver.save(saveable, saveable.value
                ?: throw IllegalArgumentException("Value should be initialized"))
        }
        // The registry writes into a new bundle, and an empty bundle becomes null, so callers get
        // null when nothing was saved.
        18 -> (payload as Restorer).let { restorer ->
            BundleUtils.bundleOf().also { restorer.registry.saveInto(it) }
                .takeIf { !it.isEmpty }
        }
        19 -> (payload as Array<*>).asList()
        20 -> notifyObservers()
        21 -> (payload as Cursor2).read()
        22 -> {
            (payload as Closeable2).close()
            Unit
        }
        23 -> {
            RemoteActions.perform(payload as RemoteAction)
            Unit
        }
        // A detached container yields EmptyResult.NONE without calling g5_2.r.
        24 -> (payload as Container).let { if (it.attached) g5_2.r(it) else EmptyResult.NONE }
        25 -> {
            // The two checks run in order: an entry not yet on the back stack fails first, then a
            // destroyed one; only a live, attached entry reaches the view-model lookup.
            val state = (payload as NavEntry).state
            if (!state.attached) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (state.lifecycle.currentState == LifecycleState.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            ViewModelFactory.create(state.owner, state.defaultFactory.value)
                .get(SavedStateHolder::class).handle
        }
        26 -> {
            Tracer.record(payload as WorkerEntry)
            Unit
        }
        27 -> (payload as WorkerContext).let { ctx ->
            val db = ctx.database
            val sdkInt = Build.VERSION.SDK_INT
            val context = ctx.context
            val tag = JobScheduling.TAG
            // On SDK 34 and above every job of the context's scheduler is cancelled first; on
            // every SDK the pending jobs are then cancelled one by one by id.
            if (sdkInt >= 34) {
                ContextJobs.jobScheduler(context).cancelAll()
            }
            val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val jobs = JobScheduling.pendingJobs(context, scheduler)
            // A null or empty pending list skips the per-job cancel loop.
            if (jobs != null && !jobs.isEmpty()) {
                for (job in jobs) {
                    JobScheduling.cancel(scheduler, (job as JobInfo).id)
                }
            }
            val workTags = db.u()
            workTags.database.b()
            // The statement runs between database.c and database.k, and k sits in a finally block;
            // the outer finally returns the statement to the pool even if the transaction steps
            // throw.
            val statement = workTags.statementPool.acquire()
            try {
                workTags.database.c()
                try {
                    statement.execute()
                    workTags.database.p()
                } finally {
                    workTags.database.k()
                }
            } finally {
                workTags.statementPool.release(statement)
            }
            // Runs only after the statement block completes; an exception there skips this step.
            WorkCleanup.schedule(ctx.configuration, db, ctx.schedulers)
            Unit
        }
        // Takes the system service from the held view's context.
        28 -> ((payload as ViewHolder).view as View).context.getSystemService("input_method") as InputMethodManager
        else -> (payload as InputConnectionHost).let {
            // Any kind outside 0 to 28 lands here, creating a BaseInputConnection on the host's
            // view with fullEditor set to false.
            BaseInputConnection(
                it.view,
                false
            )
        }
    }

    /**
     * Delivers pending changes for every slot to its onChanged callback, then repeats while
     * drainChanges reports more, so changes that arrive during delivery get a further pass.
     */
    private fun notifyObservers(): Any {
        val gate = payload as Gate
        do {
            synchronized(gate.lock) {
                // The sending flag blocks a nested pass; a call that finds it set delivers nothing
                // here but still calls drainChanges.
                if (!gate.sending) {
                    gate.sending = true
                    try {
                        val entries = gate.entries
                        val content = entries.content
                        val count = entries.size
                        for (index in 0 until count) {
                            val entry = content[index] as Slot
                            val changes = entry.changes
                            val onChanged = entry.onChanged
                            val elements = changes.elements
                            val metadata = changes.metadata
                            // Metadata holds one word per group of eight slots; a negative
                            // lastGroup means no words and nothing to scan.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // Each byte of a metadata word tags one slot; a byte below 0x80 marks a filled slot.
                                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Gives 8 for every group before the last and 7 for the
                                        // last: with lastGroup 2, group 0 gives inv(-2) = 1, ushr
                                        // 31 = 0, so 8; group 2 gives inv(0) = -1, ushr 31 = 1, so
                                        // 7.
                                        val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotsInGroup) {
                                            if ((word and 0xffL) < 128L) {
                                                // Element index is group times eight plus slot, so
                                                // group 1 slot 3 reads elements[11].
                                                onChanged(elements[(group shl 3) + slot])
                                            }
                                            word = word shr 8
                                        }
                                        if (slotsInGroup != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                            // Each slot's changes are cleared after delivery, even when its
                            // callback saw nothing.
                            changes.clear()
                        }
                    } finally {
                        // Reset in finally so a throwing callback does not leave later passes
                        // blocked.
                        gate.sending = false
                    }
                }
            }
        } while (gate.drainChanges())
        return Unit
    }

    /**
     * Builds a kind-9 thunk that reads the slot's current value when invoked.
     */
    constructor(slot: ValueSource, timestamp: Long) : this(9, slot)
}
