/*
 * Collects many single-argument callbacks in one function object, where the constructor's case
 * selects a branch and the argument is cast to whatever that branch expects. The branches choose a
 * scroll spec for TV or other devices, filter pointers and contexts, and build text deletion
 * commands around the cursor. Others list PROCESS_TEXT activities, recover from a corrupt
 * session-config DataStore, notify write observers, walk navigation destinations and create view
 * models. Several cases simply return Unit or their argument unchanged.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewmodel.CreationExtras
import java.text.BreakIterator

class LambdaDispatcher(
    private val case: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (case) {
            0 -> {
                val context = with(p1 as CompositionLocalAccessorScope) { LocalContext.currentValue }
                // Devices that report the leanback feature get the TV pivot spec; all others get
                // the standard one.
                return if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    ScrollSpecDefaults.standard
                } else {
                    TvScrollSpec.pivot
                }
            }
            1 -> {
                return (p1 as PointerInputChange).type != PointerType.Mouse
            }
            2 -> {
                var i = p1 as Int
                return i or 67108864
            }
            3 -> return p1 == null
            4 -> return kotlin.Unit
            5 -> return kotlin.Unit
            6 -> return kotlin.Unit
            7 -> {
                val r1 = p1 as TextState
                val str = r1.text.text
                val i2 = r1.selection
                // The selection is a packed Long whose low 32 bits are read as the cursor offset,
                // and the command deletes the one code point before it. For example, cursor 5
                // after a single-unit character gives offset 4 and DeleteSurroundingTextCommand(1,
                // 0), while a surrogate pair gives (2, 0). A cursor at 0 yields null.
                val i1 = (i2 and 0xffffffff).toInt()
                return if (i1 <= 0) {
                    -1
                } else {
                    Character.offsetByCodePoints(str, i1, -1)
                }.takeIf { it != -1 }?.let { j -> DeleteSurroundingTextCommand(((r1.selection and 0xffffffff).toInt() - j), 0) }
            }
            8 -> {
                val state = p1 as TextState
                val str = state.text.text
                val iPos = state.selection
                // Deletes forward to the next character boundary, so a character made of several
                // code units goes whole; when no boundary follows, following returns -1 and the
                // result is null.
                val instance = BreakIterator.getCharacterInstance()
                instance.setText(str)
                val index = instance.following((iPos and 0xFFFFFFFFL).toInt())
                return if (index != -1) {
                    DeleteSurroundingTextCommand(
                        0,
                        index - (state.selection and 4294967295L).toInt()
                    )
                } else {
                    null
                }
            }
            9 -> {
                val r = p1 as TextState
                // Cases 9 to 12 share one pattern: a missing target offset gives null, a backward
                // target deletes (cursor minus offset, 0) and a forward one deletes (0, offset
                // minus cursor), e.g. cursor 10 and word start 4 give (6, 0).
                return r.previousWordOffset()?.let { i ->
                    DeleteSurroundingTextCommand(((r.selection and 0xffffffffL).toInt() - i), 0)
                }
            }
            10 -> {
                val r = p1 as TextState
                return r.nextWordOffset()?.let {
                    DeleteSurroundingTextCommand(0, it - (r.selection and 0xffffffffL).toInt())
                }
            }
            11 -> {
                val r = p1 as TextState
                return r.lineStartOffset()?.let {
                    DeleteSurroundingTextCommand(((r.selection and 0xffffffffL).toInt() - it), 0)
                }
            }
            12 -> {
                val r = p1 as TextState
                return r.lineEndOffset()?.let {
                    DeleteSurroundingTextCommand(0, it - (r.selection and 0xffffffffL).toInt())
                }
            }
            13 -> {
                val list = p1 as List<Any>
                // The list is read by position: index 1 chooses vertical when true, and index 0 is
                // the Float handed to AnimationStep.
                val orientation = if (list.get(1) as Boolean) Orientation.Vertical else Orientation.Horizontal
                return AnimationStep(orientation, list.get(0) as Float)
            }
            14 -> {
                val r = p1 as Context
                // Keeps activities from this app's own package, or exported ones whose permission
                // is absent or already granted (checkSelfPermission returning 0).
                return r.getPackageManager().queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                    .filter { intent ->
                        r.getPackageName() == intent.activityInfo.packageName
                            || (intent.activityInfo.exported && (intent.activityInfo.permission == null || r.checkSelfPermission(intent.activityInfo.permission) == 0))
                    }
            }
            15 -> {
                // The corruption is logged and the default configs are returned as the value.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p1 as CorruptionException)
                return DefaultSessionConfigs.value
            }
            16 -> {
                return if (p1 is ContextMarkerElement) p1 else null
            }
            17 -> {
                val map = p1 as Map<String, Any?>
                return Jobs(map)
            }
            18 -> return p1
            19 -> {
                // The observer list is walked by index while the registry lock is held, and each
                // observer is called with the argument.
                synchronized(SnapshotRegistry.lock) {
                    val list = SnapshotRegistry.writeObservers as List<*>
                    val len = list.size
                    var i = 0
                    while (i < len) {
                        (list.get(i) as (Any?) -> Any?).invoke(p1)
                        i += 1
                    }
                }
                return kotlin.Unit
            }
            20 -> return kotlin.Unit
            21 -> {
                val r1 = p1 as Context
                // Cases 21 and 22 unwrap one ContextWrapper layer, returning null for a context
                // that is not a wrapper.
                return if (r1 is ContextWrapper) {
                    r1.getBaseContext()
                } else {
                    null
                }
            }
            22 -> {
                var context = p1 as Context
                return if (context is ContextWrapper) context.getBaseContext() else null
            }
            23 -> {
                return ControllerViewModel()
            }
            24 -> {
                p1 as Destination
                return p1.parent
            }
            25 -> {
                p1 as Destination
                // Only a graph has a start node to look up; any other destination yields null.
                return if (p1 is DestinationGraph) p1.nodes.findNode(p1.nodes.startDestinationId) else null
            }
            26 -> {
                p1 as OptionsBuilder
                p1.launchSingleTop = true
                return kotlin.Unit
            }
            27 -> return kotlin.Unit
            28 -> return kotlin.Unit
            else -> {
                val handle = StateHandleFactory.create(p1 as CreationExtras)
                return EntryIdViewModel(handle)
            }
        }
    }
}
