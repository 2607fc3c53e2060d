/*
 * Layer renderer that adds a LabelQueue of the node and graph to a supplied list on each render
 * call, then renders through the parent class without changing the result.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;
import layout.partial.grouping.LayerRenderer;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;
import java.util.List;

class RecordingRenderer extends LayerRenderer
{
    private final List records;

    RecordingRenderer(List records)
    {
        this.records = records;
    }

    /**
     * The record is added before rendering, so it stays in the list even if the parent render
     * throws.
     */
    public Rectangle2D render(GraphModelBase graphModelBase, NodeHandle nodeObject, NodeList2 nodeList)
    {
        this.records.add(new LabelQueue(nodeObject, graphModelBase));
        return super.render(graphModelBase, nodeObject, nodeList);
    }
}
