/* Stand-in for Navigation Compose's ComposeNavigator under this readable name: its state's back
   stack, and the entries whose transition is complete. */
package navigation

import kotlinx.coroutines.flow.MutableStateFlow

class ScreenNavigator {
    val state = NavigatorState()

    class NavigatorState {
        val backStack = MutableStateFlow<List<Any?>>(emptyList())
        val transitionsInProgress = MutableStateFlow<Set<Any?>>(emptySet())

        fun markComplete(entry: Any?) {
            transitionsInProgress.value = transitionsInProgress.value - entry
        }
    }
}
