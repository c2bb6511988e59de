/* Stand-in for the file-facade class a Kotlin function reference names as its owner (metadata
 * only) under its obfuscated name. */
package yd;

public final class j_2 {
    private j_2() {
    }
}
