package app.di;

/**
 * A sync service's component: what InjectedService fills the service's fields from, the
 * application's component.
 */
public final class ServiceComponent {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
