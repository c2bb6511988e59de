/* Stand-in for androidx.lifecycle's ViewModelLazy under its obfuscated name: hands on to it. */
package b6;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.reflect.KClass;

/**
 * Lazily builds the view model by handing on to ViewModelLazy.
 */
public final class b implements Lazy<ViewModel> {
    private final ViewModelLazy<ViewModel> lazy;

    public b(KClass modelClass, xd.a_2 storeProducer, xd.a_2 factoryProducer, xd.a_2 extrasProducer) {
        this.lazy = new ViewModelLazy<>(modelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
