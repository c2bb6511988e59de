/* Stand-in for Hilt's HiltViewModelFactory under its obfuscated name: a view model whose key is
 * listed is made by the view-model component builder; any other by the default factory. */
package yc;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

public final class d_2 implements j5.q0_2 {
    private final Map<?, ?> keys;
    private final j5.q0_2 defaultFactory;
    private final w.d2_2 builder;

    public d_2(Map<?, ?> keys, j5.q0_2 defaultFactory, w.d2_2 builder) {
        this.keys = keys;
        this.defaultFactory = defaultFactory;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Object made = builder.a(modelClass, keys);
        return made != null ? (T) made : defaultFactory.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }
}
