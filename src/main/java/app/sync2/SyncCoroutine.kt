/*
 * Runs one of ten suspend blocks chosen by caseId, casting receiver, arg and input to the types
 * that block expects, so a mismatched type fails with a cast exception. The blocks drain a message
 * queue, attach a tracker listener for the life of a producer, collect flows into collectors,
 * animate a value to zero, query a URI, pass chat events to a handler, run a gesture, or wait a
 * computed time before dismissing a message. Each call depends only on the constructor's values
 * and the input passed in.
 */
package app.sync2

import android.net.Uri
import android.os.Build
import animation.FloatAnimator
import animation.MotionSpec
import errors.UnmatchedBranchException
import app.ui.actions.ActionHandler
import events.ChatMessageAdded
import events.ChatMessageRemoved
import events.EventCollector
import forwarding.QueueCollector
import gestures.GestureRunner
import app.internal.holder.ClientBuilder
import hosts.InteractionHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import logging.Logger
import message.DurationKind
import message.MessageData
import app.mms.MmsHelper
import producers.ProducerAwait
import queues.EventQueue
import shared.AnimationHost
import shared.GestureScope
import shared.ListenerCallback
import tags.TrackerTags
import tasks.GestureTask
import tracking.TrackerController
import tracking.TrackerListener
import ui.AccessibilityInfo
import ui.AccessibilityManagerHolder
import ui.AccessibilityTimeouts
import ui.GestureTarget

/**
 * Suspend work items; [caseId] selects the block that [invoke] runs.
 */
class SyncCoroutine(
    /** Receiver of the blocks that are created with one. */
    private var receiver: Any?,

    /** Argument of the selected block. */
    private var arg: Any?,

    /** Selects the block that [invoke] runs. */
    private val caseId: Int,
) {

    /**
     * Leaves receiver null, which suits blocks 0, 1, 2, 8 and the default block; in the default
     * block a null receiver skips both the wait and the dismissal.
     */
    constructor(arg: Any?, caseId: Int) : this(null, arg, caseId)

    /**
     * Runs the block selected by [caseId]. Blocks 1, 2 and 8 use [input]
     * as their receiver.
     */
    suspend fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Consumes queued messages until the remaining count drops to zero.
                val builder = arg as ClientBuilder
                // The loop handles one message before its first decrement, so a starting count of
                // zero would go to -1 and never reach the zero that ends it.
                check(builder.remaining.count.get() > 0)
                do {
                    // Throws CancellationException before each receive once the builder's scope is
                    // cancelled.
                    builder.scope.coroutineContext.ensureActive()
                    val action = builder.action
                    // Suspends until a message arrives; with a count of 3, three messages are
                    // handled and the count ends at 0.
                    val message = builder.queue.receive()
                    action(message)
                } while (builder.remaining.count.decrementAndGet() != 0)
            }

            1 -> {
                val producer = input as ProducerScope<*>
                val controller = arg as TrackerController
                val listener = TrackerListener(controller, producer)
                val tracker = controller.tracker
                // Holding the lock keeps the add, the size check and the first-listener setup
                // together.
                synchronized(tracker.lock) {
                    if (tracker.listeners.add(listener)) {
                        // Only the first listener reads the initial state and starts tracking.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            Logger.get().debug(
                                TrackerTags.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // A new listener gets the current state at once; a duplicate, for which
                        // add returns false, gets nothing.
                        listener.onStateChanged(tracker.currentState)
                    }
                }
                ProducerAwait.awaitClose(producer, ListenerCallback(controller, 9, listener))
            }

            2 -> {
                val scope = input as CoroutineScope
                val host = arg as InteractionHost
                val flow = host.source.events
                // Suspends until the flow completes, passing each event to the collector.
                flow.collect(EventCollector(host, 8, scope))
            }

            3 -> {
                val animator = (receiver as AnimationHost).animator
                FloatAnimator.animateTo(animator, 0f, arg as MotionSpec)
            }

            4 -> {
                val helper = receiver as MmsHelper
                val uri = arg as Uri
                helper.query.queryUri(uri)
            }

            5 -> {
                (receiver as ActionHandler).invoke(arg as ChatMessageAdded)
            }

            6 -> {
                (receiver as ActionHandler).invoke(arg as ChatMessageRemoved)
            }

            7 -> {
                val flow = (receiver as ActionHandler).events
                flow.collect(QueueCollector(5, arg as EventQueue))
            }

            8 -> {
                val scope = input as GestureScope
                GestureRunner.run(scope, GestureTask(arg as GestureTarget, null, 1))
            }

            else -> {
                val data = receiver as MessageData?
                if (data != null) {
                    val visuals = data.visuals
                    val duration = visuals.duration
                    val hasAction = visuals.actionLabel != null
                    val accessibility = arg as AccessibilityInfo?
                    var delayMs = Long.MAX_VALUE
                    // Duration ordinal 0 gives 4000 ms, 1 gives 10000 ms and 2 gives
                    // Long.MAX_VALUE.
                    var baseMs = when (DurationKind.ordinal(duration)) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw UnmatchedBranchException()
                    }
                    if (accessibility != null) {
                        val manager = (accessibility as AccessibilityManagerHolder).manager
                        // Only a finite base that fits in an Int is adjusted, because
                        // recommendedTimeout takes an Int.
                        if (baseMs < 2147483647L) {
                            // Content flags: icons and text, plus controls when an action is shown.
                            val flags = if (hasAction) 7 else 3
                            if (Build.VERSION.SDK_INT >= 29) {
                                // With base 4000 and no action, the call gets 4000 and flags 3; a
                                // result of Int.MAX_VALUE leaves delayMs at Long.MAX_VALUE.
                                val recommended = AccessibilityTimeouts.recommendedTimeout(manager, baseMs.toInt(), flags)
                                if (recommended != Int.MAX_VALUE) {
                                    delayMs = recommended.toLong()
                                }
                            } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                                delayMs = baseMs
                            }
                        } else {
                            delayMs = baseMs
                        }
                        // Without accessibility info, this step is skipped and the unadjusted base
                        // is used.
                        baseMs = delayMs
                    }
                    // A delay of Long.MAX_VALUE suspends until cancellation, so dismiss is never
                    // reached.
                    delay(baseMs)
                    data.dismiss()
                }
            }
        }
        // Every branch returns Unit, not the block's own result.
        return Unit
    }
}
