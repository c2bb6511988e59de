/* Stand-in for Compose material3's TopAppBarColors under its obfuscated name. */
package y0;

public final class k4_2 {
    public final long container;
    public final long title;

    public k4_2(long container, long title) {
        this.container = container;
        this.title = title;
    }
}
