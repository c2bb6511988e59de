/* Stand-in for Compose's Arrangement.Vertical under its obfuscated name: the gravity it stands
 * for. */
package d0;

public class c_2 {
    public final int gravity;

    public c_2(int gravity) {
        this.gravity = gravity;
    }
}
