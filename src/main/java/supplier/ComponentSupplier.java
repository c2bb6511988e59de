/*
 * Each call to get builds a new AppComponent for the Application given at construction, typed as
 * Object.
 */
package supplier;

import android.app.Application;

import app.di.AppComponent;

/**
 * Builds the app component for the Application.
 */
public final class ComponentSupplier {
    private final Application application;

    public ComponentSupplier(Application application) {
        this.application = application;
    }

    public Object get() {
        return new AppComponent(application);
    }
}
