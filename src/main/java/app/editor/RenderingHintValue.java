package app.editor;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A rendering hint for one paint: the area painted and up to count edges in it, gathered before
 * the paint.
 */
public class RenderingHintValue {
    private final int count;
    private final List edges = new ArrayList();
    private Rectangle2D clip;

    public RenderingHintValue(final int count) {
        this.count = count;
    }

    void reset() {
        edges.clear();
        clip = null;
    }

    void setClip(final double x1, final double y1, final double x2, final double y2) {
        // Given as two corners: (10, 20) to (50, 80) is 40 wide and 60 high.
        clip = new Rectangle2D.Double(x1, y1, x2 - x1, y2 - y1);
    }

    int getCount() {
        return count;
    }

    /**
     * Gathers the edge while fewer than count are gathered.
     */
    void add(final EdgeRealizerHandle edge) {
        // Edges past count are dropped; a count of zero or less gathers none.
        if (edges.size() < count) {
            edges.add(edge);
        }
    }
}
