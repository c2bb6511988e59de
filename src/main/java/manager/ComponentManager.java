package manager;

import supplier.ComponentSupplier;

/**
 * Builds the component once, on the first provide(), and hands the same one out after that.
 */
public final class ComponentManager {
    private final ComponentSupplier supplier;
    private volatile Object component;

    public ComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object provide() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
