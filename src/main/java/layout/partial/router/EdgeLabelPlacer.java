package layout.partial.router;

import app.geom.Dimension2;
import app.geom.Position;
import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeSet;
import app.layout.LayoutBounds;
import app.mirira.GraphModelBase;
import layout.grouping.GroupingKeys;
import layout.partial.grouping.GroupingSupport;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Class for edge labeling
 */
class EdgeLabelPlacer {
    private static final double DEFAULT_MARGIN = 30.0D;
    private double margin;

    public EdgeLabelPlacer() {
        margin = DEFAULT_MARGIN;
    }

    /**
     * Sets the margin between bounds and edge vertices
     * @param margin the margin
     */
    public void setMargin(double margin) {
        this.margin = margin;
    }

    /**
     * Returns the margin between bounds and edge vertices
     * @return  the margin
     */
    public double getMargin() {
        return margin;
    }

    /**
     * Returns the horizontal ranges in which edge labels may be placed, either computed per
     * segment when multiline is set or as a single line through the label anchor.
     */
    public SortedSet routeSegments(GraphModelBase manager, LayoutRequest req, Set nonEligibleEdges,
                                   Point2 leftPoint, boolean multiline) {

        // determine bounding boxes
        LabelBounds b = computeBounds(manager, req, nonEligibleEdges, req.getNodes(), leftPoint);
        SortedSet ranges;
        if (multiline) {
            ranges = SegmentLayouter.computeRanges(manager, req, b, leftPoint, true, margin);
        } else {
            ranges = new TreeSet(SortedRange.COMPARATOR);
            Rectangle rect = manager.getBounds();
            // The single range extends one graph width past each side of the bounding box, e.g. a
            // box from 100 to 300 gives a line from -100 to 500.
            double cut = rect.getMaxX() - rect.getMinX();

            ranges.add(new SortedRange(
                new Point2(rect.getMinX() - cut, b.getAnchor().getY()),
                new Point2(rect.getMaxX() + cut, b.getAnchor().getY()),
                0));
        }
        return ranges;
    }

    /*
     * Calculates bounds for labels.
     */
    private LabelBounds computeBounds(
        GraphModelBase manager, LayoutRequest req, Set nonEligibleEdges,
        NodeSet reqNodes, Point2 leftPoint) {

        boolean skipts = Switches.debug;

        Rectangle rect = manager.getBounds();

        double xmin = rect.getMinX();
        double xmax = rect.getMaxX();
        double ymin = rect.getMinY();
        double ymax = rect.getMaxY();

        double extent = ymax - ymin;


        // Node offsets below are measured from the top of these label bounds.
        Rectangle2D labelBounds = LayoutBounds.boundsOf(manager, req.getNodeCursor());
        double labelConfigMinY = labelBounds.getMinY();
        DataMap selected = manager.getDataProvider(Switches.SELECTED);

        // grouped requests are bounded by the group node and its selected edges
        if (req.isGrouped()) {
            GroupingSupport grouping = new GroupingSupport(manager);
            NodeHandle groupNode = req.getGroupNode();

            // edges connected to group node
            NodeSet topEdges = grouping.getIncomingEdges(groupNode);
            NodeSet bottomEdges = grouping.getOutgoingEdges(groupNode);

            // When the grouping yields no edges, the group node's own in and out edges are used
            // instead.
            if ((topEdges == null || topEdges.size() == 0) && (bottomEdges == null || bottomEdges.size() == 0)) {
                topEdges.addAll(groupNode.getInEdges());
                bottomEdges.addAll(groupNode.getOutEdges());
            }

            // check if top edge points to group node
            double maxEdgeTopPointY = ymin;
            boolean groupedEdgesAtTop = false;
            // Only selected incoming edges move the top reference, and it ends at the lowest
            // source center among them, starting from the graph's top.
            for (EdgeCursor ec = topEdges.edges(); ec.isValid(); ec.next()) {
                Edge2 e = ec.edge();

                /*
                    Bounds are updated when:
                      1. The edge is selected.
                      2. The edge endpoint is above the current reference endpoint.
                    That is, unselected group node edges do not have impact on the calculation of the bounds.
                 */
                if (selected != null
                    && selected.getBool(e)
                    && manager.getNodeCenterY(e.source()) > maxEdgeTopPointY) {
                    maxEdgeTopPointY = manager.getNodeCenterY(e.source());
                    groupedEdgesAtTop = true;
                }
            }

            // check if bottom edge points to group node
            double minEdgeBottomPointY = ymax;
            boolean groupedEdgesAtBottom = false;
            // Only selected outgoing edges move the bottom reference, and it ends at the highest
            // target center among them, starting from the graph's bottom.
            for (EdgeCursor ec = bottomEdges.edges(); ec.isValid(); ec.next()) {
                Edge2 e = ec.edge();

                /*
                    Bounds are updated when:
                      1. The edge is selected.
                      2. The edge endpoint is below the current reference endpoint.
                    That is, unselected group node edges do not have impact on the calculation of the bounds.
                 */
                if (selected != null
                    && selected.getBool(e)
                    && manager.getNodeCenterY(e.target()) < minEdgeBottomPointY) {
                    minEdgeBottomPointY = manager.getNodeCenterY(e.target());
                    groupedEdgesAtBottom = true;
                }
            }

            // height between the top and bottom edge ends, if there are both
            Dimension2 ds = manager.getNodeSize(groupNode);
            double h = ds.getHeight();
            if (groupedEdgesAtTop && groupedEdgesAtBottom) {
                // The height spans from the top reference to the bottom reference when both sides
                // have selected edges; the debug switch keeps the node height.
                h = !skipts ? (minEdgeBottomPointY - maxEdgeTopPointY) : ds.getHeight();
            }
            // bounds are never smaller than the group node
            h = Math.max(ds.getHeight(), h);
            ds = new Dimension2(ds.getWidth(), h);
            // The group node is resized to the computed height, which never shrinks it.
            manager.setNodeSize(groupNode, ds);
            manager.setNodeSize(groupNode, ds);

            // take the group node insets into account
            DataMap groupNodeInsets = manager.getDataProvider(GroupingKeys.groupNodeInsetsKey);
            double y = 0;
            Position insets = Position.valueOf(groupNodeInsets.get(groupNode));

            // With edges on both sides, y is midway between the references; with edges on
            // one side it lies half a node height plus margin and inset away from that reference;
            // with none it stays 0.
            if (groupedEdgesAtTop && groupedEdgesAtBottom) {
                y = (minEdgeBottomPointY + maxEdgeTopPointY) / 2.0;
            } else if (groupedEdgesAtTop && !groupedEdgesAtBottom) {
                y = maxEdgeTopPointY + ds.getHeight() / 2.0 + margin + insets.top;
            } else if (!groupedEdgesAtTop && groupedEdgesAtBottom) {
                y = minEdgeBottomPointY - ds.getHeight() / 2.0 - margin - insets.bottom;
            }
            // bounds reach one graph width beyond the graph on either side
            LabelBounds bnds = new LabelBounds(xmin - (xmax - xmin), y, (xmax - xmin) * 3, h, new Point2(leftPoint.getX(), y));
            grouping.dispose();
            return bnds;
        }

        // initialize offsets
        BooleanPropertyMap offsets = manager.createNodeMap();
        for (NodeCursorHandle cursor = req.getNodeCursor(); cursor.isValid(); cursor.next()) {
            NodeHandle node = cursor.node();
            // Each requested node's offset is its y location relative to the top of the label
            // bounds.
            offsets.setDouble(node, manager.getNodeLocation(node).getY() - labelConfigMinY);
        }

        // The array is sized by node count but indexed per edge, one slot per visited edge.
        PortOffset[] portOffset = new PortOffset[reqNodes.size()];
        int index = 0;

        EdgeCursor edgesCursor = reqNodes.edges();
        while (edgesCursor.isValid()) {
            Edge2 edge = edgesCursor.edge();
            if (skipts) break;
            // Side 0 marks an edge whose source is non-eligible, placed a margin below the source;
            // side 1 marks an edge whose target is non-eligible, placed a margin above the target.
            // If both ends are non-eligible, the side 1 entry replaces the side 0 one.
            if (selected == null || selected.getBool(edge)) {
                if (nonEligibleEdges.contains(edge.source())) {
                    double nodeMidY = manager.getNodeCenterY(edge.source()) + manager.getNodeHeight(edge.source()) / 2;
                    double offset = nodeMidY + margin - offsets.getDouble(edge.target());
                    portOffset[index] = new PortOffset(offset, (byte) 0);
                }
                if (nonEligibleEdges.contains(edge.target())) {
                    double edgeNodeHeight = manager.getNodeHeight(edge.source());
                    double targetNodeMidY = manager.getNodeCenterY(edge.target()) - manager.getNodeHeight(edge.target()) / 2;
                    double offset = targetNodeMidY - margin - edgeNodeHeight - offsets.getDouble(edge.source());
                    portOffset[index] = new PortOffset(offset, (byte) 1);
                }
            }
            index++;
            edgesCursor.next();
        }

        manager.disposeNodeMap(offsets);

        // find the offset with the most neighbouring offsets and the free space above and below it

        double maxCount = 0.0D;
        double minOffset = 0.0D;
        double minDownDistance = extent;
        double minUpDistance = extent;
        // Picks the offset with the most side 1 offsets at or below it and side 0 offsets at or
        // above it, recording the nearest of each as the free space; ties keep the earlier offset.
        for (int i = 0; i < portOffset.length; i++) {
            if (portOffset[i] == null) continue;
            double top = portOffset[i].getValue();
            double down = extent;
            double up = extent;
            double currDown = 0;
            double currUp = 0;
            double currCount = 0;
            for (int k = 0; k < portOffset.length; k++) {
                if (skipts) break;
                if (portOffset[k] == null) continue;
                if (portOffset[k].getValue() >= top && portOffset[k].getKind() == 1) {
                    currDown = portOffset[k].getValue() - top;
                    if (currDown < down) down = currDown;
                    currCount++;
                }
                if (portOffset[k].getValue() <= top && portOffset[k].getKind() == 0) {
                    currUp = top - portOffset[k].getValue();
                    if (currUp < up) up = currUp;
                    currCount++;
                }
            }
            if (currCount > maxCount) {
                minOffset = top;
                minDownDistance = down;
                minUpDistance = up;
                maxCount = currCount;
            }
        }

        // With no non-null offsets, minOffset stays 0 and both distances stay at the graph height.
        double offsetY = minOffset + labelBounds.getHeight() / 2;

        return new LabelBounds(
            xmin - (xmax - xmin),
            offsetY - minUpDistance,
            (xmax - xmin) * 3.0,
            minUpDistance + minDownDistance,
            new Point2(leftPoint.getX(), offsetY));
    }
}
