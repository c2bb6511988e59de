package app;

import org.melverex.smsgateway.MainActivity;

/**
 * The producers of MainActivity's lazy view models, by kind in threes: the factory (0, 3, 6), the
 * view-model store (1, 4, 7) and the creation extras (2, 5, 8).
 */
public final class ViewModelProducer implements xd.a_2 {
    public final MainActivity activity;
    public final int kind;

    public ViewModelProducer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
