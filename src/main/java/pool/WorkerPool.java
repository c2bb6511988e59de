package pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A fixed pool of worker threads; threads start as work is handed to it.
 */
public final class WorkerPool {
    public final ExecutorService executor;

    public WorkerPool(int size) {
        this.executor = Executors.newFixedThreadPool(size);
    }
}
