/*
 * A contract for a scrollable state: direction checks, raw delta dispatch, an in-progress flag,
 * and a suspending scroll that takes a y.n0_2 value and a block.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface ScrollableState {
     boolean canScrollForward();
    boolean canScrollBackward();

    float dispatchRawDelta(float delta);

    boolean isScrollInProgress();

    Object scroll(y.n0_2 mutex, Function2 block, ContinuationImpl continuation);
}
