package core;

/**
 * Remembered initial values; kind 13: a false flag (the main screen's language dialog).
 */
public final class IndexedLambda implements xd.a_2 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return b1.z_2.u(Boolean.FALSE);
    }
}
