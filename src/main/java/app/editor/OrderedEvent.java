/*
 * Sort key for events that carry a node and a start-end span. compareTo orders them by position,
 * and at equal positions it puts non-reversed events before reversed ones.
 */
package app.editor;

/**
 * Event ordered by its position; at equal positions, non-reversed events come first.
 */
class OrderedEvent implements Comparable {
    final app.reflect.NodeHandle node;
    final boolean reversed;
    final double position, start, end;

    public OrderedEvent(double position, app.reflect.NodeHandle node, boolean reversed,
                        double start, double end) {
        this.position = position;
        this.node = node;
        this.reversed = reversed;
        this.start = start;
        this.end = end;
    }

    public int compareTo(Object o) {
        OrderedEvent that = (OrderedEvent) o;
        int c = app.util.DoubleCompare.compare(position, that.position);
        if (c != 0) {
            return c;
        }
        if (reversed != that.reversed) {
            return reversed ? 1 : -1;
        }
        // Events with equal position and direction compare as 0 even when their nodes differ, so a
        // sorted set keeps only one of them.
        return 0;
    }
}
