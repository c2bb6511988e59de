package app;

import app.di.PoolHolder;

/**
 * Provides the log buffer to the composition, under the local the screens read.
 */
public final class LocalLogger {
    private LocalLogger() {
    }

    public static Object provide(Object logBuffer) {
        return PoolHolder.localLogBuffer.provides(logBuffer);
    }
}
