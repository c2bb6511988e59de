/* Stand-in for Compose's focusRequester modifier under its obfuscated name (a); the stand-in keeps
 * no focus requests. */
package androidx.compose.ui.focus;

public final class a_2 {
    private a_2() {
    }

    public static o1.s_2 a(o1.s_2 modifier, Object focusRequester) {
        return modifier;
    }
}
