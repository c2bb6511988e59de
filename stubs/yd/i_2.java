/* Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its obfuscated name: a function
 * reference's metadata (arity, owner, name, signature), which nothing here reads. */
package yd;

public class i_2 {
    public final int arity;
    public final String name;

    public i_2(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.name = name;
    }
}
