/* Stand-in for AppCompat's saved-state provider ("androidx:appcompat") under its obfuscated name:
 * the delegate keeps nothing here, so it saves an empty bundle. */
package f6;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class a_2 implements SavedStateRegistry.SavedStateProvider {
    public a_2(Object activity) {
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
