/* Stand-in for Compose's MutableState under its obfuscated name. */
package b1;

public interface f1_2 extends a3_2 {
    void setValue(Object value);
}
