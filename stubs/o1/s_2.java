/* Stand-in for Compose's Modifier under its obfuscated name: c is then. */
package o1;

public interface s_2 {
    default s_2 c(s_2 other) {
        return Modifiers.then(this, other);
    }
}
