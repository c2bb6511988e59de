/* Stand-in for Compose's Shape under its obfuscated name (the stand-in draws no shapes). */
package v1;

public interface e0_2 {
}
