/* Stand-in for Compose's node factory (ComposeUiNode.Constructor) under its obfuscated name; the
 * composer makes a plain view group for each node. */
package n2;

public final class a0_2 {
}
