/*
 * RandomSource whose random() returns the calling thread's own Random from a kind-0
 * ThreadLocalFactory, created on that thread's first call.
 */
package app.threadlocal;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {

    public final ThreadLocalFactory random = new ThreadLocalFactory(0);

    @Override
    public final Random random() {
        Object obj = this.random.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
