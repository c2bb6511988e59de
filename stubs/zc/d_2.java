/* Stand-in for Hilt's ActivityRetainedComponentViewModel under its obfuscated name: it outlives
 * configuration changes and keeps the retained component and its saved-state holder (c). */
package zc;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

public final class d_2 extends ViewModel {
    public final app.core.x1_2 c = new app.core.x1_2();
    private Object retained;

    Object retained(Activity activity) {
        if (retained == null) {
            retained = app.ActivityComponent.singleton(activity);
        }
        return retained;
    }
}
