/* Part of the Compose stand-in (Recomposer): the live compositions; a state write asks each to
 * recompose, which each schedules once on the main looper. */
package b1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class Recomposer {
    /** A composition that recomposes on request. */
    public interface Root {
        void schedule();
    }

    private static final List<WeakReference<Root>> roots = new ArrayList<>();

    private Recomposer() {
    }

    public static synchronized void register(Root root) {
        roots.add(new WeakReference<>(root));
    }

    public static synchronized void unregister(Root root) {
        roots.removeIf(ref -> ref.get() == null || ref.get() == root);
    }

    static void stateChanged() {
        List<Root> live = new ArrayList<>();
        synchronized (Recomposer.class) {
            roots.removeIf(ref -> ref.get() == null);
            for (WeakReference<Root> ref : roots) {
                live.add(ref.get());
            }
        }
        for (Root root : live) {
            if (root != null) {
                root.schedule();
            }
        }
    }
}
