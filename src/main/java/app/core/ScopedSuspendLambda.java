package app.core;

import kotlin.Unit;

/**
 * Effects of the main screen; kind 3 follows the live log to its last line. The stand-in's screen
 * shows the whole log without scrolling, so there is nothing to move.
 */
public final class ScopedSuspendLambda implements xd.e_2 {
    public final y.d1_2 scrollState;
    public final int kind;

    public ScopedSuspendLambda(y.d1_2 scrollState, Object completion, int kind) {
        this.scrollState = scrollState;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
