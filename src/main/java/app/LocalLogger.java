package app;

import app.di.LogBufferLocal;

/**
 * Provides the log buffer to the composition, under the local the screens read.
 */
public final class LocalLogger {
    private LocalLogger() {
    }

    public static Object provide(Object logBuffer) {
        return LogBufferLocal.localLogBuffer.provides(logBuffer);
    }
}
