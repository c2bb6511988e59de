/* Stand-in for Kotlin's Closeable.closeFinally (kotlin.io) under this readable name; hands on to it. */
package streams;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
