/* Stand-in for Hilt's ActivityComponentManager (kind 0) and ActivityRetainedComponentManager
 * (kind 1) under their obfuscated name. Kind 0 makes the activity's component (c); u is its
 * retained manager, whose s and u are the activity as view-model store owner and as context. d
 * gives the view-model provider of the retained component's holder (zc.d_2). */
package zc;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class b implements app.function.b {
    public final Object s;
    public final Object u;
    private final int kind;
    private final Object lock = new Object();
    private volatile Object component;

    public b(Object activity, int kind) {
        this.kind = kind;
        this.s = activity;
        this.u = kind == 0 ? new b(activity, 1) : activity;
    }

    @Override
    public Object c() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    Activity activity = (Activity) s;
                    component = kind == 0
                            ? new app.ActivityComponent(activity, ((b) u).c())
                            : ((d_2) d(s, activity).a(JvmClassMappingKt.getKotlinClass(d_2.class))).retained(activity);
                }
            }
        }
        return component;
    }

    /** getViewModelProvider: the store owner's provider of the retained holder. */
    public static Store d(Object owner, Object context) {
        return new Store(new ViewModelProvider((ViewModelStoreOwner) owner, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new d_2();
            }
        }));
    }

    public static final class Store {
        private final ViewModelProvider provider;

        Store(ViewModelProvider provider) {
            this.provider = provider;
        }

        public Object a(KClass<?> modelClass) {
            return provider.get((Class<ViewModel>) JvmClassMappingKt.getJavaClass(modelClass));
        }
    }
}
