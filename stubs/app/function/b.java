/* Stand-in for Hilt's GeneratedComponentManager under the obfuscated name the code gives it
 * (app.function.b): c is generatedComponent. */
package app.function;

public interface b {
    Object c();
}
