/* Stand-in for Compose's SuspendPointerInputElement (pointerInput): the stand-in's views take
 * clicks through their own listeners, so it does nothing. */
package androidx.compose.ui.input.pointer;

public final class SuspendPointerInputElement implements o1.s_2 {
    public SuspendPointerInputElement(Object key1, Object key2, Object handler, int defaults) {
    }
}
