/* Stand-in for AppCompat's and Hilt's context-available listeners under their obfuscated name:
 * kind 0 installs the AppCompat delegate (here: notes the application for the locale helpers),
 * kind 1 is Hilt's inject(), which asks the activity's component to inject it. */
package j;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class g_2 implements OnContextAvailableListener {
    private final h activity;
    private final int kind;

    public g_2(h activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 0) {
            n_2.context = context.getApplicationContext();
        } else if (activity instanceof app.function.b) {
            Object component = ((app.function.b) activity).c();
            if (component instanceof app.ActivityComponent) {
                ((app.ActivityComponent) component).injectMainActivity(activity);
            }
        }
    }
}
