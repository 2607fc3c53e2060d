/*
 * Paints its graph view through a renderer and reports the view's bounding box. A new GraphView
 * and a LayeredRenderer are set up at construction.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class GraphComponent implements Paintable {
    
    GraphView graph;

    GraphRenderer renderer;

    private final DropHandler2 owner;
    
    GraphComponent(DropHandler2 owner) {
        this.owner = owner;
        graph = new GraphView();
        renderer = new LayeredRenderer();
    }

    public void paint(Graphics2D ctx) {
        renderer.paint(ctx, graph);
    }

    public Rectangle getBounds() {
        return graph.getBoundingBox();
    }
}
