package app.di;

/**
 * The composition local of the log buffer; the screens read it as localLogBuffer or pool.
 */
public final class PoolHolder {
    public static final b1.e0_2 localLogBuffer = new b1.e0_2(null);
    public static final b1.e0_2 pool = localLogBuffer;

    private PoolHolder() {
    }
}
