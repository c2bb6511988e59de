/* Stand-in for Hilt's ViewModelComponent builder under its obfuscated name: r is the singleton
 * component; a makes a view model whose key is listed, from that component. */
package w;

import java.util.Map;

public final class d2_2 {
    public Object r;

    public Object a(Class<?> modelClass, Map<?, ?> keys) {
        return app.ActivityComponent.viewModel(r, modelClass, keys);
    }
}
