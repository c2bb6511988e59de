/* Stand-in for the desugared java.util.Objects (j$.util.Objects); hands on to it. */
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
