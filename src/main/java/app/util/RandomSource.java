package app.util;

import java.util.Random;

/**
 * A seeded source of random numbers, drawn from the JDK's generator.
 */
public class RandomSource extends Random {

    public RandomSource(long seed) {
        super(seed);
    }

    /**
     * A number drawn evenly from [low, high).
     */
    public double nextDouble(double low, double high) {
        // With low 2 and high 6, a draw of 0.25 gives 2 + 4 × 0.25 = 3.
        return low + (high - low) * nextDouble();
    }
}
