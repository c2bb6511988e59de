package app.threadlocal;

import java.util.Random;

/**
 * Every draw goes through the Random returned by random(), so subclasses pick where that Random
 * lives.
 */
public abstract class RandomSource extends BaseRandom {

    // Takes the top bitCount bits of a random int; 0 when bitCount is 0
    @Override
    public final int nextBits(int bitCount) {
        // The mask is needed because Java masks shift counts to 5 bits: >>> 32 returns the int
        // whole, not 0.
        return -bitCount >> 31 & this.random().nextInt() >>> (32 - bitCount);
    }

    @Override
    public final int nextInt2() {
        return this.random().nextInt();
    }

    public abstract Random random();

    public RandomSource() {
        super(0);
    }
}
