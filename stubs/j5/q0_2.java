/* Stand-in for androidx.lifecycle's ViewModelProvider.Factory under its obfuscated name: one type
 * with it; Wrapper hands a real factory on. */
package j5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface q0_2 extends ViewModelProvider.Factory {
    final class Wrapper implements q0_2 {
        private final ViewModelProvider.Factory factory;

        public Wrapper(ViewModelProvider.Factory factory) {
            this.factory = factory;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return factory.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return factory.create(modelClass, extras);
        }
    }
}
