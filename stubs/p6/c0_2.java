/* Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner helpers under their
 * obfuscated name; hands on to them. */
package p6;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class c0_2 {
    private c0_2() {
    }

    public static SavedStateRegistryOwner A(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }

    public static void K(View view, SavedStateRegistryOwner owner) {
        ViewTreeSavedStateRegistryOwner.set(view, owner);
    }
}
