/* Stand-in for Compose's RememberSaveableKt under its obfuscated name: c is rememberSaveable
 * (remembered for the life of the composition; the stand-in saves no instance state). */
package l1;

public final class k {
    private k() {
    }

    public static Object c(Object[] inputs, xd.a_2 init, b1.r_2 composer) {
        Object remembered = composer.K();
        if (remembered == b1.l_2.a) {
            remembered = init.a();
            composer.g0(remembered);
        }
        return remembered;
    }
}
