/* Stand-in for Compose's Composer.Empty marker type under its obfuscated name. */
package b1;

public final class a1_2 {
    a1_2() {
    }
}
