/* Stand-in for Compose's ComposableLambdaImpl under its obfuscated name: a composable lambda with
 * its group key; running it opens that group so its remembered values keep their own slots. */
package j1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class e_2 implements xd.e_2, xd.f_2 {
    public final int key;
    public final Object block;

    public e_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object j(Object composer, Object changed) {
        b1.r_2 c = (b1.r_2) composer;
        c.startGroup(key);
        try {
            return ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        } finally {
            c.endGroup();
        }
    }

    @Override
    public Object e(Object scope, Object composer, Object changed) {
        b1.r_2 c = (b1.r_2) composer;
        c.startGroup(key);
        try {
            return ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer, changed);
        } finally {
            c.endGroup();
        }
    }
}
