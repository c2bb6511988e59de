/* Stand-in for Compose's Arrangement.HorizontalOrVertical under its obfuscated name. */
package d0;

public class e_2 extends c_2 {
    public e_2(int gravity) {
        super(gravity);
    }
}
