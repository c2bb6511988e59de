package app;

import android.app.Activity;
import android.content.Context;

import app.di.AppComponent;
import app.function.Provider;
import app.license.SettingsViewModel;
import app.license.UpdateViewModel;

import java.util.Map;

import org.melverex.smsgateway.MainActivity;

import viewmodel.LoginViewModel;

/**
 * The activity's component: reaches the app's singletons (the application's AppComponent), injects
 * MainActivity once and makes the view models MainActivity's factory lists.
 */
public final class ActivityComponent implements yc.a_2 {
    public final Object singletonComponent;
    public final Object retainedComponent;

    public ActivityComponent(Activity activity, Object retainedComponent) {
        this.retainedComponent = retainedComponent;
        this.singletonComponent = singleton(activity);
    }

    /** The application's component graph. */
    public static Object singleton(Context context) {
        return ((Provider) context.getApplicationContext()).provide();
    }

    public void injectMainActivity(Object activity) {
        MainActivity mainActivity = (MainActivity) activity;
        if (!mainActivity.getInitialized()) {
            mainActivity.setInitialized(true);
            mainActivity.logger = ((AppComponent) singletonComponent).logBuffer;
        }
    }

    /** The view model of that class, or null when it is none of the app's. */
    public static Object viewModel(Object singletonComponent, Class<?> modelClass, Map<?, ?> keys) {
        AppComponent component = (AppComponent) singletonComponent;
        if (modelClass == LoginViewModel.class) {
            return new LoginViewModel(component.syncManager);
        }
        if (modelClass == SettingsViewModel.class) {
            return new SettingsViewModel(component.settingsRepository);
        }
        if (modelClass == UpdateViewModel.class) {
            return new UpdateViewModel((android.app.Application) component.syncManager.getContext(), component.okHttpClient, component.settingsRepository,
                    component.gsonConverterFactory);
        }
        return null;
    }
}
