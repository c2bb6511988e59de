/* Stand-in for Compose's RoundedCornerShape under its obfuscated name (the stand-in draws no
 * shapes). */
package h0;

public final class d_2 {
}
