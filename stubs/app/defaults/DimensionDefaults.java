/*
 * Stand-in for Hilt's Contexts.getApplication (dagger.hilt.android.internal.Contexts) under this
 * readable name: the Application behind a context, unwrapping ContextWrappers.
 */
package app.defaults;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

public final class DimensionDefaults {
    private DimensionDefaults() {
    }

    public static Application asApplication(Context context) {
        Context unwrapped = context;
        while (!(unwrapped instanceof Application)) {
            if (!(unwrapped instanceof ContextWrapper)) {
                throw new IllegalStateException("Could not find an Application in the given context: " + context);
            }
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
        }
        return (Application) unwrapped;
    }
}
