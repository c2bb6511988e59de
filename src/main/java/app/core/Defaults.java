/*
 * Holds the shared default animation spec and a mode-0 FlingBehavior.
 */
package app.core;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final w.y0_2 DEFAULT_SPEC = w.d_2.k(7, null);
    public static final FlingBehavior DEFAULT_FLING = new FlingBehavior(0);
}
