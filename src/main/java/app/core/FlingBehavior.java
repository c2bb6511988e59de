/*
 * Implements ScrollBehavior with a mode number. Every mode returns the shared default animation
 * spec. In mode 0, computeOffset trims the velocity so the offset stops at the limit. In any other
 * mode, it subtracts a share of the limit from the velocity.
 */
package app.core;

public final class FlingBehavior implements ScrollBehavior {
    public final int mode;

    public FlingBehavior(int mode) {
        this.mode = mode;
    }

    @Override
    public final w.y0_2 getAnimationSpec() {
        switch (mode) {
            default: {
                ScrollBehavior.DEFAULT.getClass();
                return Defaults.DEFAULT_SPEC;
            }
        }
    }

    @Override
    public final float computeOffset(float velocity, float offset, float limit) {
        switch (mode) {
            case 0: {
                ScrollBehavior.DEFAULT.getClass();
                float next = offset + velocity;
                // For offset 8, velocity 5 and limit 10, next is 13, so the result is 13 - 10 = 3.
                // For offset 2, next is 7, which is within the limit, so the result is 0.
                if ((velocity >= 0.0f && next <= limit) || (velocity < 0.0f && next > limit)) {
                    velocity = 0.0f;
                } else {
                    float abs2 = Math.abs(velocity);
                    float abs = next - limit;
                    if (!(abs2 < Math.abs(abs))) {
                        velocity = abs;
                    }
                }
                return velocity;
            }
            default: {
                float diff = Math.abs(offset + velocity - velocity);
                // aim the leading edge at 30% of the available space
                float friction = 0.3f * limit;
                friction -= 0.0f * diff;
                // For limit 100 and offset 80, the friction starts at 30. Because 80 ≤ 100 and 70
                // < 80, it becomes 20, and the result is the velocity minus 20.
                if ((diff <= limit) && limit - friction < diff) {
                    friction = limit - diff;
                }
                return velocity - friction;
            }
        }
    }

}
