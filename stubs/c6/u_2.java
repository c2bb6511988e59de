/* Stand-in for AppCompat's empty locale-list holder under its obfuscated name. */
package c6;

public final class u_2 {
}
