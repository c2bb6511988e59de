/* Stand-in for Compose's VisualTransformation under its obfuscated name. */
package d3;

public interface h0_2 {
}
