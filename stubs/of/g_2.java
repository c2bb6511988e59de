/* Stand-in for lifecycle-compose's LifecycleEventEffect under its obfuscated name (C): runs the
 * action on each such event of the activity's lifecycle while the composition keeps it. */
package of;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class g_2 {
    private g_2() {
    }

    private static final class Effect implements b1.Forget {
        Function0 action;
        LifecycleOwner owner;
        LifecycleEventObserver observer;

        @Override
        public void forget() {
            owner.getLifecycle().removeObserver(observer);
        }
    }

    /**
     * No check on the event: lifecycle-compose throws for ON_DESTROY.
     */
    public static void C(j5.n_2 event, LifecycleOwner owner, Function0 action, b1.r_2 composer, int changed) {
        Object remembered = composer.K();
        Effect effect;
        if (remembered instanceof Effect) {
            effect = (Effect) remembered;
        } else {
            effect = new Effect();
            // The owner is fixed at first composition; lifecycle-compose moves the observer when
            // the owner changes.
            effect.owner = owner != null ? owner : owner(composer.context);
            Lifecycle.Event target = Lifecycle.Event.valueOf(event.name());
            Effect e = effect;
            effect.observer = (source, happened) -> {
                if (happened == target) {
                    e.action.invoke();
                }
            };
            composer.g0(effect);
            effect.action = action;
            effect.owner.getLifecycle().addObserver(effect.observer);
        }
        effect.action = action;
    }

    private static LifecycleOwner owner(Context context) {
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (LifecycleOwner) context;
    }
}
