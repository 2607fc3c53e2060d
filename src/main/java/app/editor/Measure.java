package app.editor;

import java.util.Comparator;

/**
 * A number measured on a node, for ordering nodes; equal measures fall back to the next measure.
 */
abstract class Measure implements Comparator {
    private final Measure next;

    Measure(final Measure next) {
        this.next = next;
    }

    abstract double measure(NodeRealizerImplHandle node);

    abstract Measure copy();

    public int compare(final Object a, final Object b) {
        final int c = Double.compare(measure((NodeRealizerImplHandle) a), measure((NodeRealizerImplHandle) b));
        // A tie goes to the next measure in the chain; when there is none, the tie is returned as
        // 0.
        return c != 0 || next == null ? c : next.compare(a, b);
    }
}
