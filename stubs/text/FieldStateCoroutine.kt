/* Stand-in for Compose's text field state coroutines under this readable name: kinds 1 and 2
   observe the field for the input session, which this stand-in has nothing to observe for. */
package text

import input.InputSession
import kotlinx.coroutines.CoroutineScope

class FieldStateCoroutine(val session: InputSession, val state: FieldState, val kind: Int) {
    suspend fun invokeSuspend(scope: CoroutineScope): Any? = Unit
}
