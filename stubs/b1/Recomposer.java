/* Part of the Compose stand-in (Recomposer): the live compositions; a state write schedules one
 * recomposition of each on the main looper. */
package b1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Recomposer {
    private static final List<Runnable> roots = new ArrayList<>();
    private static boolean pending;
    private static Handler handler;

    private Recomposer() {
    }

    public static synchronized void register(Runnable recompose) {
        roots.add(recompose);
    }

    public static synchronized void unregister(Runnable recompose) {
        roots.remove(recompose);
    }

    static synchronized void stateChanged() {
        if (pending || roots.isEmpty()) {
            return;
        }
        pending = true;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(Recomposer::run);
    }

    private static void run() {
        List<Runnable> copy;
        synchronized (Recomposer.class) {
            pending = false;
            copy = new ArrayList<>(roots);
        }
        for (Runnable root : copy) {
            root.run();
        }
    }
}
