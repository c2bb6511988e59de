/* Stand-in for Compose's ComposeUiNode under its obfuscated name: q is its companion. */
package n2;

public final class j_2 {
    public static final i_2 q = new i_2();
}
