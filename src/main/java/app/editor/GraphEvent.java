/*
 * Immutable event carrying a graph view as its source, plus an item, an index, x and y values and
 * a flag, all fixed at construction.
 */
package app.editor;

import java.util.EventObject;

public class GraphEvent extends EventObject {
   private final GraphView graph;
   private final NodeRealizerImplHandle item;
   private final int index;
   private final double x;
   private final double y;
   private final boolean flag;

    public GraphEvent(GraphView graph, NodeRealizerImplHandle item, int index, double x, double y, boolean flag) {
        // EventObject rejects a null source, so the graph must not be null.
        super(graph);

        this.graph = graph;
        this.item = item;
        this.index = index;
        this.x = x;
        this.y = y;
        this.flag = flag;
    }

    public GraphView getGraph() {
        return graph;
    }

    public NodeRealizerImplHandle getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isFlag() {
        return flag;
    }
}
