/* Stand-in for Compose's State under its obfuscated name. */
package b1;

public interface a3_2 {
    Object getValue();
}
