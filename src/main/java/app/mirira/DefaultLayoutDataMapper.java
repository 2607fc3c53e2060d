package app.mirira;

import app.geom.Label;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.util.HashMap;

/**
 * Keeps the label data of the nodes and edges of a layout graph; node data not set yet is
 * computed by the given label model (or the model passed to computeNodeData): the label box with
 * the model parameter the model finds for it on the node box.
 */
public class DefaultLayoutDataMapper implements LayoutDataMapper {
    private final GraphModelBase graph;
    private final LayoutSupplier model;
    private final HashMap nodeData = new HashMap();
    private final HashMap edgeData = new HashMap();

    public DefaultLayoutDataMapper(GraphModelBase graph, LayoutSupplier model) {
        this.graph = graph;
        this.model = model;
    }

    public GraphModelBase getLayoutGraph() {
        return graph;
    }

    public void setNodeData(NodeHandle node, LabelSpec data) {
        nodeData.put(node, data);
    }

    /**
     * Only fills a gap: containsKey is true even for a node mapped to null, so such an entry is
     * kept. setNodeData always overwrites.
     */
    public void putNodeData(NodeHandle node, LabelSpec data) {
        if (!nodeData.containsKey(node)) {
            nodeData.put(node, data);
        }
    }

    public LabelSpec getNodeData(NodeHandle node, Label label) {
        LabelSpec data = (LabelSpec) nodeData.get(node);
        // Without a model, a node that has no data gets null. With a model, the computed data is
        // stored, so later calls return it whatever label they pass.
        return data != null || model == null ? data : computeNodeData(node, label, model);
    }

    public LabelSpec computeNodeData(NodeHandle node, Label label, LayoutSupplier supplier) {
        DerivedLabelSpec data = new DerivedLabelSpec();
        data.setRule(supplier);
        // The key comes from the model given here, not necessarily from the model field.
        data.setRuleKey(supplier.createKey(label, graph.getNodeBox(node)));
        data.setLabelBox(label);
        nodeData.put(node, data);
        return data;
    }

    public void setEdgeData(Edge2 edge, LineFeature data) {
        edgeData.put(edge, data);
    }

    public void putEdgeData(Edge2 edge, LineFeature data) {
        if (!edgeData.containsKey(edge)) {
            edgeData.put(edge, data);
        }
    }

    public LineFeature getEdgeData(Edge2 edge, Label label) {
        // The label is not used; the stored data, or null, is returned.
        return (LineFeature) edgeData.get(edge);
    }

    public LineFeature computeEdgeData(Edge2 edge, Label label, NodeLayout nodeLayout, EdgeEnd edgeEnd) {
        // Nothing is computed here; this returns only what was stored.
        return getEdgeData(edge, label);
    }
}
