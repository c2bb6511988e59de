/* Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its obfuscated name; hands on to it. */
package j5

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class a0_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** getValue */
    fun d(): T = value

    /** setValue */
    fun e(newValue: T) {
        value = newValue
    }
}
