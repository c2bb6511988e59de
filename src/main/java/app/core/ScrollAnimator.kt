/*
 * Runs a scroll session that moves the scroll position toward the target in valueRef, recording
 * progress in the shared animation state in stateRef. Each pass either scrolls the whole gap at
 * once or jumps by the threshold and animates the rest, then waits through the scroller for
 * further changes. The loop repeats only while the continue flag ends a pass true.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

class ScrollAnimator(
    private val valueRef: Ref.FloatRef,
    private val stateRef: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val gestureRef: Ref.ObjectRef<ScrollEvent>,
    private val threshold: Float,
    private val scroller: Scroller,
    private val scale: Float,
    private val config: ScrollConfig
) : suspend (ScrollSession) -> Unit {
    override suspend fun invoke(session: ScrollSession) {
        val continueLoop = Ref.BooleanRef().apply { element = true }
        while (continueLoop.element) {
            // The flag is cleared at the top of each pass. Another pass happens only when the
            // flag, which is shared with ScrollTargetCheck, is true again or awaitScroll returns
            // true.
            continueLoop.element = false
            val diff = valueRef.element - stateRef.element.value
            if (!gestureRef.element.isRunning && !(abs(diff) < threshold)) {
                // Animate: first jump by threshold, then smoothly scroll the rest
                val step = sign(diff) * threshold
                scroller.scrollBy(session, step)
                val jumped = stateRef.element.copy(value = stateRef.element.value + step)
                stateRef.element = jumped

                val remaining = valueRef.element - stateRef.element.value
                // The tween length grows with the remaining distance and is capped at 100, e.g.
                // remaining 300 at scale 2 gives 150, capped to 100, while remaining 40 gives 20.
                val steps = minOf(Math.round(abs(remaining) / scale), 100)

                val state = stateRef.element
                val target = valueRef.element
                val targetCheck = ScrollTargetCheck(scroller, gestureRef, valueRef, config, continueLoop, 0)
                // Last animated value, so each frame scrolls only by the change since the previous one
                val previous = Ref.FloatRef()
                previous.element = state.value
                state.animateTo(
                    target,
                    tween(steps, easing = LinearEasing),
                    true,
                    ScrollFrameStep(previous, scroller, session, targetCheck, 1)
                )
                if (!continueLoop.element) {
                    // The wait passed to awaitScroll shrinks by the animation length, e.g. 20
                    // steps leave 30.
                    continueLoop.element = scroller.awaitScroll(gestureRef, valueRef, config, stateRef, 50L - steps)
                }
            } else {
                // Gesture in progress or small distance: scroll directly without animation
                scroller.scrollBy(session, diff)
                continueLoop.element = scroller.awaitScroll(gestureRef, valueRef, config, stateRef, 50L)
            }
        }
    }
}
