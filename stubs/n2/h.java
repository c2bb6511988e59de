/* Stand-in for Compose's node setter (ComposeUiNode.Set*) under its obfuscated name: applies a
 * value to the node the composer is building. */
package n2;

public interface h {
    void apply(b1.r_2 composer, Object value);
}
