package core;

import kotlin.Unit;

/**
 * A callback that does nothing (the read-only language field's value change).
 */
public final class EmptyCallback implements xd.c_2 {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object k(Object value) {
        return Unit.INSTANCE;
    }
}
