/* Stand-in for Compose material3's SnackbarHostState under its obfuscated name: one type with
 * androidx.compose.material3.SnackbarHostState (the stand-in); b is showSnackbar with an action label. */
package y0

class f3_2 : androidx.compose.material3.SnackbarHostState() {
    companion object {
        /** showSnackbar(message, actionLabel): the stand-in shows the message without an action */
        @JvmStatic
        suspend fun b(host: f3_2, message: String, actionLabel: String?) = host.showSnackbar(message)
    }
}
