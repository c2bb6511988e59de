/* Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager under its obfuscated name: c() is generatedComponent(). */
package bd;

public interface b {
    Object c();
}
