/* Stand-in for Compose's Alignment.Vertical under its obfuscated name: the gravity it stands
 * for. */
package o1;

public final class i_2 {
    public final int gravity;

    public i_2(int gravity) {
        this.gravity = gravity;
    }
}
