/* Stand-in for Compose's ScrollState under its obfuscated name (the stand-in does not scroll). */
package y;

public final class d1_2 {
}
