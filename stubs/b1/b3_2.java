/* Stand-in for Compose's StaticProvidableCompositionLocal under its obfuscated name. */
package b1;

public class b3_2 extends e0_2 {
    public b3_2(Object defaultFactory) {
        super(defaultFactory);
    }
}
