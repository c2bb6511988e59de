/*
 * Stand-in for ObjectBox's io.objectbox.BoxStore, whose native library has no Arm build: a store
 * kept in memory, one Box per entity class. Build one with `new BoxStore()`.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, BoxStore> stores = new ConcurrentHashMap<>();

    private final long handle = nextHandle.getAndIncrement();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    public BoxStore() {
        stores.put(handle, this);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, type -> new Box<>(this, type));
    }

    /** The store's native handle (getNativeStore), as nativeDropAllData takes it. */
    public long l() {
        return handle;
    }

    /** Drops every entity of the store with this handle; ids start again from 1. */
    public static void nativeDropAllData(long store) {
        BoxStore boxStore = stores.get(store);
        if (boxStore != null) {
            synchronized (boxStore) {
                for (Box<?> box : boxStore.boxes.values()) {
                    box.dropAll();
                }
            }
        }
    }
}
