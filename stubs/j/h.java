/* Stand-in for AppCompat's AppCompatActivity under its obfuscated name: a real
 * androidx.activity.ComponentActivity with the members the code calls under their obfuscated
 * names: l (addOnContextAvailableListener), n (registerForActivityResult, giving a launcher with
 * P = launch), e (getDefaultViewModelProviderFactory, which subclasses override), f
 * (getDefaultViewModelCreationExtras) and v.t (the SavedStateRegistry). */
package j;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class h extends d.l_2 {
    /** the saved-state registry controller; t is its registry */
    public final Saved v = new Saved();

    public final class Saved {
        public final app.internal.holder.l_2 t = new app.internal.holder.l_2(h.this);
    }

    public final void l(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public final g.d_2 n(ActivityResultContract contract, xd.c_2 callback) {
        return new g.d_2(registerForActivityResult(contract, result -> callback.k(result)));
    }

    public j5.q0_2 e() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return factory instanceof j5.q0_2 ? (j5.q0_2) factory : new j5.q0_2.Wrapper(factory);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e();
    }

    public final CreationExtras f() {
        return getDefaultViewModelCreationExtras();
    }
}
