/* Stand-in for Compose's PasswordVisualTransformation under its obfuscated name. */
package d3;

public final class t_2 implements h0_2 {
}
