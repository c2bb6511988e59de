/* Stand-in for Compose foundation's KeyboardActions under its obfuscated name: onDone (the int is
 * the defaults mask of the other actions). */
package i0;

public final class q0_2 {
    public static final q0_2 b = new q0_2(null, 63);
    public final xd.c_2 onDone;

    public q0_2(xd.c_2 onDone, int defaults) {
        this.onDone = onDone;
    }
}
