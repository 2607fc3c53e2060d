/*
 * Per-node port layout that adds two lazily created stores: a list of edges with cursors into it,
 * and a four-slot cache of one point per side.
 */
package layout.partial.router;

import app.mirira.NodeSize;
import app.layout.ordering.LabelPlacement;
import app.layout.ordering.OrderingGraph;
import app.layout.ordering.SortableItem;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.PointList;
import app.support.Point3;

class LabelingNodeInfo extends AbstractPortLayout implements PortLabeling {
	final LabelPlacement labelPosition;
	PointList edgeLabelMap;
	Point3[] portPositions;
	
	
	LabelingNodeInfo(OrderingGraph graph, SortableItem s, LabelPlacement labelPosition) {
		super(graph, s);
		// A null placement falls back to LabelPlacement.DEFAULT, so getKind never returns null.
		this.labelPosition = labelPosition != null ? labelPosition : LabelPlacement.DEFAULT;
	}
	
	
	public LabelPlacement getKind() {
		return labelPosition;
	}

	public byte getLabelKind() {
		return 0;
	}
	
	public NodeCursor getSegment() {
		return edgeLabelMap != null ? edgeLabelMap.firstCell() : null;
	}
	
	/**
	 * Creates the list on first use, appends the edge and returns its new cell; setSegment does
	 * not create the list, so this must have run before it.
	 */
	public NodeCursor findSegment(Edge2 e2) {
		if (edgeLabelMap == null) {
			edgeLabelMap = new PointList();
		}
		return edgeLabelMap.append(e2);
	}
	
	public void setSegment(NodeCursor nc) {
		edgeLabelMap.removeCell(nc);
	}
	
	public int getGap() {
		return this.edgeLabelMap != null ? this.edgeLabelMap.size() : 0;
	}
	
	
	/**
	 * side must be 0 to 3. The point for a side is built from the box given on the first call for
	 * that side and cached; later calls return it whatever box they pass. Example: a 40 by 20 box
	 * on side 1 gives (0, 20, 40).
	 */
	public Point3 setEdgeLabel(int side, NodeSize box) {
		if (portPositions == null) {
			portPositions = new Point3[4];
		}
		if (portPositions[side] == null) {
			switch (side) {
				case 0:
					portPositions[side] =
						new Point3(0.0, box.getWidth(), 0.0);
					break;
				case 1:
					portPositions[side] =
						new Point3(0.0, box.getHeight(),
							box.getWidth());
					break;
				case 2:
					portPositions[side] =
						new Point3(0.0, box.getWidth(), box.getHeight());
					break;
				case 3:
					portPositions[side] =
						new Point3(0.0, box.getHeight(), 0.0);
					break;
			}
		}
		return portPositions[side];
	}
	
	
	/**
	 * Returns null before any setEdgeLabel call, and for a side that has not been filled yet.
	 */
	public Point3 getEdgeLabel(int side) {
		return portPositions == null ? null : portPositions[side];
	}	
}
