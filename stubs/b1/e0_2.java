/* Stand-in for Compose's ProvidableCompositionLocal under its obfuscated name: a key with a
 * default (a factory, or a function of the composer for the stand-in's own locals). */
package b1;

public class e0_2 {
    private final Object defaultFactory;

    public e0_2(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    Object defaultValue(r_2 composer) {
        if (defaultFactory instanceof java.util.function.Function) {
            return ((java.util.function.Function<r_2, Object>) defaultFactory).apply(composer);
        }
        if (defaultFactory instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<?>) defaultFactory).invoke();
        }
        return defaultFactory;
    }

    /** provides: the value this local takes inside a CompositionLocalProvider */
    public Object[] provides(Object value) {
        return new Object[] {this, value};
    }
}
