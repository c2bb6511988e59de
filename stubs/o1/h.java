/* Stand-in for Compose's Alignment under its obfuscated name: the gravity it stands for. */
package o1;

public final class h {
    public final int gravity;

    public h(int gravity) {
        this.gravity = gravity;
    }
}
