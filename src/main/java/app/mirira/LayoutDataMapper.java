/*
 * Contract pairing nodes with LabelSpec values and edges with LineFeature values. Each side has
 * set, put, get-by-Label and compute methods, the compute ones taking extra layout inputs, plus a
 * GraphModelBase getter.
 */
package app.mirira;

import app.geom.Label;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

public interface LayoutDataMapper {
    GraphModelBase getLayoutGraph();

    void setNodeData(NodeHandle nodeHandle, LabelSpec nodePort);

    void putNodeData(NodeHandle nodeHandle, LabelSpec nodePort);

    LabelSpec getNodeData(NodeHandle nodeHandle, Label label);

    LabelSpec computeNodeData(NodeHandle nodeHandle, Label label, LayoutSupplier supplier);

    void setEdgeData(Edge2 edge2, LineFeature lineFeature);

    void putEdgeData(Edge2 edge2, LineFeature lineFeature);

    LineFeature getEdgeData(Edge2 edge2, Label label);

    LineFeature computeEdgeData(Edge2 edge2, Label label, NodeLayout nodeLayout, EdgeEnd edgeEnd);
}
