package app.reflect;

/**
 * Boxed integers shared by the slot maps: nonNegative[i] is i, negative[i] is -i.
 */
final class IntCache {
    static final Integer[] nonNegative = new Integer[128];
    static final Integer[] negative = new Integer[128];

    static {
        // Covers 0 to 127; negative[0] is 0, the same as nonNegative[0].
        for (int i = 0; i < 128; i++) {
            nonNegative[i] = i;
            negative[i] = -i;
        }
    }
}
