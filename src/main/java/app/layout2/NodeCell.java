package app.layout2;

import app.mirira.NodeSize;
import app.reflect.NodeSet;

/**
 * The room around one node for its self-loops: per side (0 top, 1 right, 2 bottom, 3 left) three
 * port rows, A from the side's first corner going clockwise, B from its last corner going back, and
 * C from its middle going clockwise.
 */
class NodeCell {
    NodeSet pointTable = new NodeSet();
    private final PortPlacement[][] corners = new PortPlacement[4][3];
    private NodeSize layout;

    NodeCell(NodeSize layout) {
        setNodeLayout(layout);
        layoutPorts();
    }

    void setNodeLayout(NodeSize layout) {
        this.layout = layout;
    }

    /**
     * Puts the rows at the node's current box, each with no port taken yet; the loops registered
     * on a row stay.
     */
    void layoutPorts() {
        double x0 = layout.getX(), y0 = layout.getY();
        double x1 = x0 + layout.getWidth(), y1 = y0 + layout.getHeight();
        // Corners clockwise from the top left, so side s runs from corner s to corner s + 1, and &
        // 3 wraps the left side back to corner 0.
        double[] cx = {x0, x1, x1, x0};
        double[] cy = {y0, y0, y1, y1};
        for (int side = 0; side < 4; side++) {
            int next = (side + 1) & 3;
            // For a box at x 10, y 20, 40 wide, row C of the top side starts at (30, 20).
            PortPlacement[] rows = {
                new PortPlacement(cx[side], cy[side], side, false),
                new PortPlacement(cx[next], cy[next], side, true),
                new PortPlacement((cx[side] + cx[next]) / 2, (cy[side] + cy[next]) / 2, side, false)};
            for (int i = 0; i < 3; i++) {
                // The new row takes over the old row's items object, so registered loops survive a
                // move or resize; on the first call nothing is carried.
                if (corners[side][i] != null) {
                    rows[i].items = corners[side][i].items;
                }
                corners[side][i] = rows[i];
            }
        }
    }

    PortPlacement getCornerA(int side) {
        return corners[side][0];
    }

    PortPlacement getCornerB(int side) {
        return corners[side][1];
    }

    PortPlacement getCornerC(int side) {
        return corners[side][2];
    }

    /**
     * The next outward offset on the side, for a loop passing along it.
     */
    double balanceCells(int side) {
        // Only row C is consulted for loops passing along the side.
        return getCornerC(side).nextOffset();
    }
}
