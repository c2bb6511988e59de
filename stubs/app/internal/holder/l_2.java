/* Stand-in for androidx.savedstate's SavedStateRegistry under the obfuscated name the code gives
 * it (app.internal.holder.l_2): F is registerSavedStateProvider; hands on to the activity's real
 * registry. */
package app.internal.holder;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class l_2 {
    private final SavedStateRegistryOwner owner;

    public l_2(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    public void F(String key, SavedStateRegistry.SavedStateProvider provider) {
        owner.getSavedStateRegistry().registerSavedStateProvider(key, provider);
    }
}
