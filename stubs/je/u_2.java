/* Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name: one type with it. */
package je;

import kotlinx.coroutines.CoroutineScope;

public interface u_2 extends CoroutineScope {
}
