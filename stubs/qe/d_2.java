/* Stand-in for kotlinx.coroutines' Dispatchers under its obfuscated name: t is IO. */
package qe;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher t = Dispatchers.getIO();

    private d_2() {
    }
}
