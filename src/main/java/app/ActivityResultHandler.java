package app;

import org.melverex.smsgateway.MainActivity;
import kotlin.Unit;

/**
 * MainActivity's activity-result callbacks: 0 the battery-optimisation prompt's result, 1 the
 * permissions' answer (all granted leads on to the battery-optimisation prompt), 2 a single
 * permission's answer.
 */
public final class ActivityResultHandler implements xd.c_2 {
    public final MainActivity activity;
    public final int kind;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object k(Object result) {
        if (kind == 1) {
            java.util.Map<?, ?> granted = (java.util.Map<?, ?>) result;
            if (!granted.containsValue(Boolean.FALSE)) {
                activity.requestIgnoreBatteryOptimizations();
            }
        }
        return Unit.INSTANCE;
    }
}
