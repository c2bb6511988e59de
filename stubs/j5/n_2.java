/* Stand-in for androidx.lifecycle's Lifecycle.Event under its obfuscated name; its names are the
 * real events'. */
package j5;

public enum n_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
