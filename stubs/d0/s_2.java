/* Stand-in for Compose's ColumnScope under its obfuscated name. */
package d0;

public final class s_2 {
    public static final s_2 a = new s_2();
}
