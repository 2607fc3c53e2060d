/*
 * Keeps per-node and per-edge layout data for a graph model: node boxes, edge paths, node port
 * arrays and edge port arrays, each held in a map from createNodeMap or createEdgeMap. The getters
 * for boxes, paths and port arrays create and store a default when nothing is stored yet. The port
 * setters also keep reverse maps from each port back to its node or edge. Because of this,
 * getPortNode and getBendEdge only find ports that were registered through setNodePorts or
 * setEdgePorts.
 */
package app.mirira;

import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.Selection;
import app.util.CopyFactoryHandle;

import java.util.HashMap;
import java.util.Map;

public class LayoutDataGraph extends GraphModelBase {
    private BooleanPropertyMap nodeSizes;
    private Mapper edgeStyles;
    protected BooleanPropertyMap nodePorts;
    protected Mapper edgePorts;
    /**
     * Reverse lookup from each LabelSpec to the node whose port array last listed it, kept in step
     * with nodePorts by setNodePorts; the same is done for edges by portEdges.
     */
    protected Map portNodes;
    protected Map portEdges;

    public LayoutDataGraph() {

        super();

        this.portNodes = new HashMap();
        this.portEdges = new HashMap();

        this.nodeSizes = createNodeMap();
        this.nodePorts = createNodeMap();
        this.edgeStyles = createEdgeMap();
        this.edgePorts = createEdgeMap();
    }

    public LayoutDataGraph(GraphModelBase base) {
        this(base, base.nodes());
    }

    public LayoutDataGraph(GraphModelBase base, Selection selection) {

        super(base, selection);

        this.portNodes = new HashMap();
        this.portEdges = new HashMap();

        this.nodeSizes = createNodeMap();
        this.edgeStyles = createEdgeMap();
        this.nodePorts = createNodeMap();
        this.edgePorts = createEdgeMap();
    }

    protected CopyFactoryHandle createFactory() {
        return new CopyFactory();
    }

    /**
     * The cast selects the GraphModelBase constructor instead of this one, so the copy starts from
     * the other graph's base data and the given selection.
     */
    public LayoutDataGraph(LayoutDataGraph other, Selection use) {
        this((GraphModelBase) other, use);
    }

    /** Gets the node geometric parameters */
    public NodeSize getNodeBox(NodeHandle node) {
        NodeSize box = (NodeSize) this.nodeSizes.get(node);
        // A missing box is filled from createDefaultNodeSize and stored before it is returned, so
        // a second call for the same node looks up the stored box instead of creating another.
        if (box == null) {
            box = this.createDefaultNodeSize();
            this.nodeSizes.set(node, box);
        }

        return box;
    }

    public void setNodeSize(NodeHandle node, NodeSize size) {
        this.nodeSizes.set(node, size);
    }

    /** Associates the given path object with the given edge. */
    public void setEdgeStyle(Edge2 edge, EdgePath path) {
        this.edgeStyles.set(edge, path);
    }

    /** Gets the path associated with the given edge. */
    public EdgePath getEdgePath(Edge2 edge) {
        EdgePath path = (EdgePath) this.edgeStyles.get(edge);
        if (path == null) {
            path = this.createDefaultEdgeStyle();
            this.edgeStyles.set(edge, path);
        }

        return path;
    }

    /** Gets all ports involved in the given node. */
    public LabelSpec[] getNodePortArray(NodeHandle v) {
        LabelSpec[] ports = (LabelSpec[]) this.nodePorts.get(v);
        // A node with no ports gets an empty array, stored for later calls; nothing is added to
        // portNodes for it.
        if (ports == null) {
            ports = new LabelSpec[0];
            this.nodePorts.set(v, ports);
        }

        return ports;
    }

    /** Associate the node with a LabelSpec. */
    public void setNodePort(NodeHandle v, LabelSpec portBase) {
        // Replaces every port of the node with this single one, going through setNodePorts so the
        // reverse map is updated too.
        LabelSpec[] ports = new LabelSpec[] {portBase};
        this.setNodePorts(v, ports);
    }

    /** Associate the node with an array of NodePorts. */
    public void setNodePorts(NodeHandle v, LabelSpec[] ports) {
        // The old ports are removed from portNodes before the new array is stored, so a port that
        // was dropped from the node no longer resolves to it.
        Object object = this.nodePorts.get(v);
        if (object instanceof LabelSpec[]) {
            LabelSpec[] oportPort = (LabelSpec[]) object;

            for (int i = 0; i < oportPort.length; ++i) {
                LabelSpec port = oportPort[i];
                this.portNodes.remove(port);
                if (GraphModelBase.guard != 0) break;
            }
        }

        this.nodePorts.set(v, ports);

        // Each new port then maps back to this node; a port listed for two nodes maps to whichever
        // node was set last.
        for (int i = 0; i < ports.length; ++i) {
            LabelSpec p = ports[i];
            this.portNodes.put(p, v);
            if (GraphModelBase.guard != 0) break;
        }
    }

    /** Associate the graph edge with an array of edge ports. */
    public void setEdgePorts(Edge2 edge, LineFeature[] ports) {
        // Same steps as setNodePorts, applied to edges: the old LineFeature entries leave
        // portEdges first, then the new array is stored and registered.
        Object object = this.edgePorts.get(edge);
        if (object instanceof LineFeature[]) {
            LineFeature[] oportPort = (LineFeature[]) object;

            for (int i = 0; i < oportPort.length; ++i) {
                LineFeature port = oportPort[i];
                this.portEdges.remove(port);
                if (GraphModelBase.guard != 0) break;
            }
        }

        this.edgePorts.set(edge, ports);

        for (int i = 0; i < ports.length; ++i) {
            LineFeature p = ports[i];
            this.portEdges.put(p, edge);
            if (GraphModelBase.guard != 0) break;
        }
    }

    /** Gets all edge ports involved in the given edge. */
    public LineFeature[] getEdgeBendArray(Edge2 edge) {
        LineFeature[] ports = (LineFeature[]) this.edgePorts.get(edge);
        // As with node ports, a missing entry becomes an empty array that is stored for later
        // calls.
        if (ports == null) {
            ports = new LineFeature[0];
            this.edgePorts.set(edge, ports);
        }

        return ports;
    }

    /** Gets the associated node for the given port. */
    public NodeHandle getPortNode(LabelSpec port) {
        // Null for a port that was never registered through setNodePort or setNodePorts.
        return (NodeHandle) this.portNodes.get(port);
    }

    /** Gets the associated edge for the given edge port. */
    public Edge2 getBendEdge(LineFeature port) {
        return (Edge2) this.portEdges.get(port);
    }

    /** Creates a default edge style */
    protected EdgePath createDefaultEdgeStyle() {
        return new DefaultEdgeStyle();
    }

    /** Creates a default for the node geometric parameters */
    protected NodeSize createDefaultNodeSize() {
        // The default box is built as MutableRectangle(0, 0, 30, 30); subclasses can override this
        // to change the box that new nodes start with.
        return new MutableRectangle(0.0, 0.0, 30.0, 30.0);
    }

    protected LayoutDataMapper createCachedLayout() {
        return new DefaultLayoutDataMapper(this, null);
    }
}
