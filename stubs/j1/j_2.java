/* Stand-in for Compose's ComposableLambdaKt under its obfuscated name: d is
 * rememberComposableLambda. */
package j1;

public final class j_2 {
    private j_2() {
    }

    public static e_2 d(int key, Object block, b1.r_2 composer) {
        return new e_2(key, block, true);
    }
}
