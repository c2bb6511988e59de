/*
 * Stateless BaseRandom that forwards nextBits, nextInt2 and nextIntRange to the static
 * BaseRandom.shared, so every instance draws from the one source selected when BaseRandom loads.
 */
package app.threadlocal;

import java.io.Serializable;

/* Random source that delegates to [BaseRandom.shared]. */
public final class SerializableRandom extends BaseRandom implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        Object obj = shared;
        return ((RandomSource) obj).nextBits(bitCount);
    }
    @Override
    public final int nextInt2() {
        Object obj = shared;
        return ((RandomSource) obj).nextInt2();
    }
    @Override
    public final int nextIntRange(int from, int until) {
        Object obj = shared;
        return ((BaseRandom) obj).nextIntRange(from, until);
    }
}
