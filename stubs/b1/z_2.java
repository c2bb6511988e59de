/* Stand-in for Compose runtime helpers under their obfuscated name (SnapshotStateKt, Updater,
 * EffectsKt, CompositionLocalKt ...): mutableStateOf (u), rememberCoroutineScope's scope (m),
 * Updater.set (z), updateChangedFlags (C), collectAsState (k), CompositionLocalProvider (a),
 * LaunchedEffect (e: the block runs on the composition's main-thread scope, again when its key
 * changes). */
package b1;

import java.util.IdentityHashMap;
import java.util.Map;

public final class z_2 {
    private z_2() {
    }

    public static o1_2 u(Object value) {
        return new o1_2(value);
    }

    public static je.u_2 m(r_2 composer) {
        return new CompositionScope();
    }

    /** Updater.set: applies a node's measure policy or modifier to the node being built. */
    public static void z(r_2 composer, Object value, n2.h setter) {
        if (setter != null) {
            setter.apply(composer, value);
        }
    }

    public static int C(int flags) {
        return flags;
    }

    public static o1_2 k(Object flow, Object initial, Object context, r_2 composer, int changed, int defaults) {
        return FlowState.of(flow, initial, composer);
    }

    /** CompositionLocalProvider: content sees each provided value under its local. */
    public static void a(Object provided, xd.e_2 content, r_2 composer, int changed) {
        Map<e0_2, Object> values = new IdentityHashMap<>();
        Object[] pairs = provided instanceof Object[] && !(((Object[]) provided).length > 0
                && ((Object[]) provided)[0] instanceof Object[])
                ? new Object[] {provided} : (Object[]) provided;
        for (Object pair : pairs) {
            Object[] p = (Object[]) pair;
            values.put((e0_2) p[0], p[1]);
        }
        composer.provide(values, () -> content.j(composer, changed));
    }

    private static final class Effect implements Forget {
        Object key;
        kotlinx.coroutines.Job job;

        @Override
        public void forget() {
            job.cancel(null);
        }
    }

    public static void e(r_2 composer, Object key, kotlin.jvm.functions.Function2 block) {
        Object remembered = composer.K();
        if (remembered instanceof Effect && java.util.Objects.equals(((Effect) remembered).key, key)) {
            return;
        }
        if (remembered instanceof Effect) {
            ((Effect) remembered).forget();
        }
        Effect effect = new Effect();
        effect.key = key;
        effect.job = je.x_2.v(new CompositionScope(), null, null, block, 0);
        composer.g0(effect);
    }
}
