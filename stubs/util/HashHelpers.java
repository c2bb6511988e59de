/* Stand-in for the data-class hashCode helper under a readable invented name: (result + value's hash) * factor. */
package util;

public final class HashHelpers {
    private HashHelpers() {
    }

    public static int mixHash(int result, int factor, Object value) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }
}
