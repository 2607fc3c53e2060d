package app.reflect;

import java.util.Arrays;

/**
 * Grows the slot arrays of a graph's nodes or edges; growth is the number of slots in use.
 */
final class OwnerResizer {
    int growth = 1;

    void resize(final ValueStore o, final int length, final int growth) {
        // Always adds at least one slot: length 4 with growth 0 gives 5.
        o.values = Arrays.copyOf(o.values, length + Math.max(1, growth));
    }
}
