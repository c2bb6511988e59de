/*
 * Base for random-int sources: subclasses supply nextBits and nextInt2, and nextIntRange turns
 * them into a uniform value in a half-open range. The static shared field holds one RandomSource,
 * picked once when the class loads, and SerializableRandom forwards its calls to it.
 */
package app.threadlocal;

public abstract class BaseRandom {
    public static final RandomSource shared;

    static {
        Integer num = ud.a_2.a;
        // ThreadLocalRandomSource is picked only when ud.a_2.a is non-null and below 34; a null
        // value, or 34 and above, selects ce.a_2.
        shared = num != null && num.intValue() < 34 ? new ThreadLocalRandomSource() : new ce.a_2();
    }

    public BaseRandom() {}

    /* Returns a random number from `from` (inclusive) to `until` (exclusive). */
    public int nextIntRange(int from, int until) {
        int i;
        int nextInt2;
        if (until <= from) {
            throw new IllegalArgumentException(("Random range is empty: [" + Integer.valueOf(from) + ", " + Integer.valueOf(until) + ").").toString());
        }
        int i2 = until - from;
        // A width that overflowed, e.g. from = -2000000000 and until = 2000000000, draws whole
        // ints until one lands inside the range.
        if (i2 <= 0 && i2 != Integer.MIN_VALUE) {
            do {
                nextInt2 = nextInt2();
            } while (from > nextInt2 || nextInt2 >= until);
            return nextInt2;
        }
        // A power-of-two width, including MIN_VALUE, keeps the top log2(width) bits; e.g. width 8
        // calls nextBits(3) and yields 0 to 7.
        if (((-i2) & i2) == i2) {
            i = nextBits(31 - Integer.numberOfLeadingZeros(i2));
        } else {
            int nextInt22;
            // Otherwise a non-negative 31-bit draw v is reduced modulo the width, and draws from
            // the last partial block, where v - i + width - 1 overflows, are rejected so each
            // remainder is equally likely; e.g. width 10 accepts v = 25 and returns from + 5.
            do {
                nextInt22 = nextInt2() >>> 1;
                i = nextInt22 % i2;
            } while (i2 - 1 + (nextInt22 - i) < 0);
        }
        return from + i;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public BaseRandom(int unused) {}
}
