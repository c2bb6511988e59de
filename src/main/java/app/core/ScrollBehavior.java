/*
 * A contract that supplies an offset rule and an animation spec, with shared defaults.
 */
package app.core;

public interface ScrollBehavior {
    Defaults DEFAULT = Defaults.INSTANCE;
    float computeOffset(float velocity, float offset, float limit);
    w.y0_2 getAnimationSpec();
}
