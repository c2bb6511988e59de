/* Stand-in for Hilt's activity entry point (HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint)
 * under its obfuscated name. */
package yc;

public interface a_2 {
}
