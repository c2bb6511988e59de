/*
 * Stand-in for Hilt's dagger.hilt.android.internal.managers.ServiceComponentManager under its
 * obfuscated name: builds a service's component once, from the component of its application
 * (which provides it, as app.function.Provider).
 */
package zc;

import android.app.Application;
import android.app.Service;

import app.di.AppComponent;
import app.di.ServiceComponent;
import app.function.Provider;

public final class h implements bd.b {
    private final Service service;
    private ServiceComponent component;

    public h(Service service) {
        this.service = service;
    }

    @Override
    public synchronized Object c() {
        if (component == null) {
            Application application = service.getApplication();
            if (!(application instanceof Provider)) {
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: "
                        + application.getClass());
            }
            component = new ServiceComponent((AppComponent) ((Provider) application).provide());
        }
        return component;
    }
}
