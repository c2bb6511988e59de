/*
 * Bundles three unrelated three-argument callbacks into one function object. The constructor's
 * case picks the branch, and first and second hold the captured values, which each branch casts to
 * its own types. Case 0 handles a pointer going down on a drag node: it starts the node's event
 * loop once and queues a start event. Case 1 is a composable body that shows an icon button only
 * while a state reads false. Any other case applies a resolved typeface span to a range of a
 * Spannable. Each branch returns Unit.
 */
package app.core

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class BinaryLambda(
    private val first: Any?,
    private val case: Int,
    private val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (case) {
            0 -> {
                val node = first as DragNode
                val tracker = second as VelocityTracker
                val down = p1 as PointerInputChange
                var r2 = p2 as PointerInputChange
                var b = p3 as Offset
                // The event time is cleared on every call, before canDrag is checked, so it is
                // zero even when the drag is refused.
                node.lastEventTime = 0L
                if (node.canDrag.invoke(down) as Boolean) {
                    // isListening is set before the launch, so later downs reuse the running
                    // DragEventLoop instead of starting a second one. The channel is created
                    // lazily with unbounded capacity, so trySend is not refused for lack of room.
                    if (!node.isListening) {
                        if (node.events == null) {
                            node.events = Channel(Int.MAX_VALUE)
                        }
                        node.isListening = true
                        node.coroutineScope.launch(block = DragEventLoop(node, null))
                    }
                    VelocityTracking.addPointerChange(tracker, down, 0L)
                    // The start position is the second change's position minus the offset
                    // argument, e.g. position (120, 80) with offset (20, 0) gives (100, 80).
                    var t = DragStartEvent(r2.position - b)
                    node.events?.trySend(t)
                }
                return kotlin.Unit
            }
            1 -> {
                val visible = first as State<*>
                var r4 = p2 as Composer
                val changed = p3 as Int
                if (r4.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (!(visible.value as Boolean)) {
                        r4.startReplaceGroup(-2039903116)
                        var obj = r4.rememberedValue()
                        // The ScreenAction is built only on the first composition of this group
                        // and read back afterwards, so the button keeps the same click lambda
                        // across recompositions.
                        if (obj == Composer.Empty) {
                            obj = ScreenAction(second, 11)
                            r4.updateRememberedValue(obj)
                        }
                        ActionButtons.iconButton(obj as () -> Unit, null, false, null, ScreenComposables.actionContent, r4, 196614, 30)
                    } else {
                        r4.startReplaceGroup(-2045338904)
                    }
                    r4.endReplaceGroup()
                } else {
                    r4.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            else -> {
                val spannable = first as Spannable
                val context = second as ParagraphSpanContext
                var r2 = p1 as SpanStyle
                var start = p2 as Int
                var end = p3 as Int
                var family = r2.fontFamily
                // Missing weight, style and synthesis fall back to Normal, Normal and All before
                // the family is resolved.
                var normal = r2.fontWeight ?: FontWeight.Normal
                var style = r2.fontStyle ?: FontStyle.Normal
                var synthesis = r2.fontSynthesis ?: FontSynthesis.All
                var subtypes = context.intrinsics
                var r3 = (subtypes.fontFamilyResolver as FontFamily.Resolver).resolve(family, normal, style, synthesis)
                val typeface: Typeface
                // A result that is not immutable is wrapped in a TypefaceTracker linked to the
                // previous tracker, and that tracker is stored back into the intrinsics before its
                // typeface is used.
                if (r3 !is ImmutableTypefaceResult) {
                    var value2 = TypefaceTracker(r3, subtypes.typefaceTracker)
                    subtypes.typefaceTracker = value2
                    typeface = value2.typeface as Typeface
                } else {
                    typeface = r3.value as Typeface
                }
                var span = TypefaceStyleSpan(1, typeface)
                spannable.setSpan(span, start, end, 33)
                return kotlin.Unit
            }
        }
    }
}
