package app.di;

/**
 * The composition local of the log buffer; the screens read it as localLogBuffer.
 */
public final class LogBufferLocal {
    public static final b1.e0_2 localLogBuffer = new b1.e0_2(null);

    private LogBufferLocal() {
    }
}
