/*
 * Mirrors a row and column partition of the graph with temporary nodes so a layout can move them.
 * buildGrid creates a boundary node before each row and column plus one closing node, and one thin
 * spacer per channel. writeBack turns the moved boundary positions into channel start and length
 * values and deletes every temporary node. The expected order is the constructor, buildGrid, then
 * any apply or normalize steps, and writeBack last; reset commits the path helper and lets the
 * apply steps add again. Without a partition of at least one row and one column, buildGrid, the
 * apply steps, reset, writeBack and the spacer updates return at once.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import app.mirira.layers.ColumnInfo;
import app.mirira.layers.LayerInfo;
import app.mirira.layers.Partition;
import app.reflect.NodeHandle;
import app.geom.Listener;
import app.util.PathCollector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SpacerGrid {
	private final GraphModelBase graph;
	private NodeHandle[] rowNodes;
	private NodeHandle[] columnNodes;
	private NodeHandle[] rowSpacers;
	private NodeHandle[] columnSpacers;
	private Partition partition;
	private PathCollector pathHelper;	
	private boolean horizontalApplied;
	private boolean verticalApplied;
	private HashSet affectedNodes;
	

	SpacerGrid(final GraphModelBase graph) {
		this.graph = graph;
		
		Partition partition = Partition.find(graph);
		// Only a partition with at least one row and one column is kept; otherwise partition stays
		// null and the helper and the set are never created.
		if (partition != null && partition.getRows().size() > 0 && partition.getColumns().size() > 0) {
			this.partition = partition;
			pathHelper = new PathCollector(graph);
			this.affectedNodes = new HashSet();
		}
	}
	
	Partition getPartition() {
		return partition;
	}	
	
	boolean isAffected(NodeHandle n) {
		// False whenever no partition was kept, since the set then stays null.
		return this.affectedNodes != null && this.affectedNodes.contains(n);
	}
	
	boolean isHorizontalApplied() {
		return horizontalApplied;
	}
	

	boolean isVerticalApplied() {
		return verticalApplied;
	}
	
	
	void applyColumnNodes() {
		// The flag makes repeated calls add nothing until reset clears it; column nodes are added
		// together with the row spacers.
		if (partition != null && !horizontalApplied) {
			for (int i = 0; i < columnNodes.length; i++) {
				pathHelper.add(columnNodes[i]);
			}
			for (int i = 0; i < rowSpacers.length; i++) {
				pathHelper.add(rowSpacers[i]);
			}
			horizontalApplied = true;
		}
	}
	

	void reset() {
		if (partition == null) {
			return;
		}
		// Commits what the apply steps gathered and clears both flags so they can add again.
		pathHelper.commit();
		horizontalApplied = false;
		verticalApplied = false;
	}	
	

	void applyRowNodes() {
		// Mirror of applyColumnNodes: the row nodes are added together with the column spacers.
		if (partition != null && !verticalApplied) {
			for (int i = 0; i < rowNodes.length; i++) {
				pathHelper.add(rowNodes[i]);
			}
			
			for (int i = 0; i < columnSpacers.length; i++) {
				pathHelper.add(columnSpacers[i]);
			}
			verticalApplied = true;
		}
	}
	

	void applyBounds() {
		// Rows are applied before columns.
		applyRowNodes();
		applyColumnNodes();
	}

	
	/**
	 * Unions the span from position to position plus size over all rows and all columns; both
	 * lists are non-empty whenever partition is set, so the extremes get replaced.
	 */
	private Listener computeBounds() {
		if (partition == null) {
			return null;
		}
		
		// computes the bounds of the layout grid
		// returns the bounding layout box
		
		double minimumY = Double.MAX_VALUE;
		double maximumY = -Double.MAX_VALUE;
		for (Iterator it = partition.getRows().iterator(); it.hasNext();) {
			LayerInfo row = (LayerInfo) it.next();
			
			// check position
			minimumY = Math.min(minimumY, row.getPosition());
			maximumY = Math.max(maximumY, row.getPosition()+row.getSize());
		}
		
		double minimumX = Double.MAX_VALUE;
		double maximumX = -Double.MAX_VALUE;
		for (Iterator it = partition.getColumns().iterator(); it.hasNext();) {
			ColumnInfo column = (ColumnInfo) it.next();

			// check position/size
			minimumX = Math.min(minimumX, column.getPosition());
			maximumX = Math.max(maximumX, column.getPosition()+column.getSize());
		}
		
		return new Listener(
			minimumX, minimumY,
			maximumX - minimumX, maximumY - minimumY);
	}
	
	
	void buildGrid() {
		final Listener bounds = computeBounds();
		if (bounds == null) {
			return;
		}
		
		List layers = partition.getRows();
		// One node more than there are rows: index i is the boundary before row i and the last is
		// the closing boundary after the final row, which writeBack reads as index i + 1.
		rowNodes = new NodeHandle[layers.size() + 1];
		
		LayerInfo predecessor = null;
		int index = 0;
		for (Iterator it = layers.iterator(); it.hasNext(); index++) {
			LayerInfo cur = (LayerInfo) it.next();

			double innerMinY = cur.getStart();
			double innerMaxY = cur.getPosition();
			
			// Each row after the first has its range shrunk by the previous row's spacing.
			if (predecessor != null) {
				innerMinY += predecessor.getSpacing();
				innerMaxY -= predecessor.getSpacing();
			}
			
			rowNodes[index] =
				createNode(
					bounds.getX(),
					innerMaxY,
					bounds.getWidth(),
					innerMinY);
			
			predecessor = cur;
		}
		
		double minX = bounds.getX();
		// predecessor is non-null here because the row list is non-empty.
		double minY = predecessor.getSpacing();
		
		double maxY = bounds.getY() + bounds.getHeight() - predecessor.getSpacing();
		
		rowNodes[index] = createNode(minX, maxY, bounds.getWidth(), minY);
		
		List columns = partition.getColumns();
		// Same scheme for the columns, again with one extra closing node.
		columnNodes = new NodeHandle[columns.size() + 1];
		
		ColumnInfo p = null;
		index = 0;
		for (Iterator it = columns.iterator(); it.hasNext(); index++) {
			ColumnInfo cur = (ColumnInfo) it.next();

			double innerMinX = cur.getStart();
			double innerMaxX = cur.getPosition();
			
			if (p != null) {
				innerMinX += p.getSpacing();
				innerMaxX -= p.getSpacing();
			}
			
			columnNodes[index] =
				createNode(
					innerMaxX,
					bounds.getY(),
					innerMinX,
					bounds.getHeight());
			
			p = cur;
		}
		minX = p.getSpacing();
		minY = bounds.getY();
		
		double maxX = bounds.getX() + bounds.getWidth() - p.getSpacing();
		
		columnNodes[index] = createNode(maxX, minY, minX, bounds.getHeight());
		
		// Spacers are placed only after every boundary node exists, since each one is centered
		// between two neighbouring boundaries.
		updateRowSpacers();
		updateColumnSpacers();
	}
	
	/**
	 * Creates a graph node, then sets its size before its location.
	 */
	private NodeHandle createNode(double x, double y, double width, double height) {
		NodeHandle node = graph.createNode();
		graph.setNodeSizeXY(node, width, height);
		graph.setNodeLocationXY(node, x, y);
		return node;
	}
	
	/**
	 * Must follow buildGrid, since it reads and then removes the nodes that buildGrid created.
	 */
	void writeBack() {
		// partition == null iff no partition has been calculated
		if (partition == null) {
			return;
		}

		// Write the locations of the row nodes back to the center channel 
		int index = 0;
		LayerInfo previous = null;
		// Per row, start is the Y of its boundary node plus the previous row's spacing, and length
		// runs to the next boundary's Y plus this row's own spacing. Example: boundaries at 0 and
		// 100 with spacing 10 give start 0 and length 110; a next boundary at 250 with spacing 5
		// gives start 110 and length 145.
		for (Iterator it = partition.getRows().iterator(); it.hasNext(); index++) {

			LayerInfo channel = (LayerInfo) it.next();

			double y = graph.getNodeBox(rowNodes[index]).getY();
			if (previous != null) {
				y += previous.getSpacing();
			}
			channel.setStart(y);
			channel.setLength(
				graph.getNodeBox(rowNodes[index + 1]).getY()
					+ channel.getSpacing()
					- y);

			previous = channel;
		}

		// Write the locations of the column nodes back to the channels 
		index = 0;
		ColumnInfo last = null;
		for (Iterator it = partition.getColumns().iterator(); it.hasNext(); index++) {

			ColumnInfo channel = (ColumnInfo) it.next();

			double x = graph.getNodeBox(columnNodes[index]).getX();
			if (last != null) {
				x += last.getSpacing();
			}
			channel.setStart(x);
			channel.setLength(
				graph.getNodeBox(columnNodes[index + 1]).getX()
					+ channel.getSpacing()
					- x);

			last = channel;
		}

		// Remove the spacer nodes
		for (int i = 0; i < columnNodes.length; i++) {
			graph.removeNode(columnNodes[i]);
		}
		for (int i = 0; i < rowNodes.length; i++) {
			graph.removeNode(rowNodes[i]);
		}
		for (int i = 0; i < rowSpacers.length; i++) {
			graph.removeNode(rowSpacers[i]);
		}
		for (int i = 0; i < columnSpacers.length; i++) {
			graph.removeNode(columnSpacers[i]);
		}

		columnNodes = null;
		rowNodes = null;
		rowSpacers = null;
		columnSpacers = null;
		
		// Clearing partition makes later calls to the guarded methods return at once.
		partition = null;
	}
	
	
	/**
	 * Stretches every column node to the vertical span of all row nodes, then re-centers the
	 * spacers; it reads rowNodes and columnNodes directly, so buildGrid must have run.
	 */
	void normalizeRows() {		
		double minY = Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		
		for (int i = 0; i < rowNodes.length; i++) {
			NodeHandle n = rowNodes[i];
			NodeSize box = graph.getNodeBox(n);
			
			minY = Math.min(minY, box.getY());
			maxY = Math.max(maxY, box.getY() + box.getHeight());
		}
		
		double height = maxY - minY;
		for (int i = 0; i < columnNodes.length; i++) {
			NodeHandle n = columnNodes[i];			
			NodeSize box = graph.getNodeBox(n);

			box.setSize(box.getWidth(), height);
			box.setLocation(box.getX(), minY);
		}
		updateRowSpacers();
		updateColumnSpacers();
	}

	/**
	 * Counterpart of normalizeRows: every row node gets the horizontal span of all column nodes.
	 */
	void normalizeColumns() {	
		double minX = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		
		for (int i = 0; i < columnNodes.length; i++) {
			NodeHandle n = columnNodes[i];			
			NodeSize box = graph.getNodeBox(n);
			
			minX = Math.min(minX, box.getX());
			maxX = Math.max(maxX, box.getX() + box.getWidth());
		}

		double width = maxX - minX;
		for (int i = 0; i < rowNodes.length; i++) {
			NodeHandle n = rowNodes[i];			
			NodeSize box = graph.getNodeBox(n);

			box.setSize(width, box.getHeight());
			box.setLocation(minX, box.getY());
		}
		updateRowSpacers();
		updateColumnSpacers();
	}
	

	void updateRowSpacers() {
		
		if (partition == null) {
			return;
		}

		if (rowSpacers == null) {
			// One row spacer per column, which is the number of column boundary nodes minus one.
			rowSpacers = new NodeHandle[columnNodes.length - 1];
		}
		
		// Every row spacer sits at the Y of the first row boundary node.
		double y = graph.getNodeY(rowNodes[0]);
		
		// for each column channel we update the postion of the corresponding space row node
		
		int i = 0;
		for (Iterator it = partition.getColumns().iterator(); it.hasNext(); i++) {

			ColumnInfo nextChannel = (ColumnInfo) it.next();

			NodeHandle spacer;
			// A spacer is created on the first call only and just moved on later calls; its width
			// is the channel length minus start minus spacing, and its height is 1.
			if (rowSpacers[i] == null) {
				spacer = createNode(
						0.0,0.0, // position will be set below
						nextChannel.getLength() - nextChannel.getStart() - nextChannel.getSpacing(),
						1);
				rowSpacers[i] = spacer;
			}
			else {
				spacer = rowSpacers[i];
			}

			NodeSize cleft = graph.getNodeBox(columnNodes[i]);
			double fromX = cleft.getX() + cleft.getWidth();
			NodeSize cright = graph.getNodeBox(columnNodes[i + 1]);
			double toX = cright.getX();
			// Centered halfway between the right edge of boundary i and the left edge of boundary
			// i + 1. Example: edges at 50 and 150 give center X 100.
			graph.setNodeCenterXY(
				spacer,
				fromX + (toX - fromX) * 0.5,
				y);
		}		
	}
	
	
	/**
	 * Counterpart of updateRowSpacers: one spacer per row, 1 wide, at the X of the first column
	 * boundary, centered vertically between row boundaries i and i + 1.
	 */
	void updateColumnSpacers() {
		
		if (partition == null) {
			return;
		}

		if (columnSpacers == null) {
			columnSpacers = new NodeHandle[rowNodes.length - 1];
		}
		
		double x = graph.getNodeX(columnNodes[0]);
		
		int i = 0;
		for (Iterator it = partition.getRows().iterator(); it.hasNext(); ++i) {

			LayerInfo nextChannel = (LayerInfo) it.next();

			NodeHandle spacer;
			if (columnSpacers[i] == null) {
				spacer = createNode(
						0.0,0.0, // position will be set below
						1,
						nextChannel.getLength() - nextChannel.getStart() - nextChannel.getSpacing());
				columnSpacers[i] = spacer;
			}
			else {
				spacer = columnSpacers[i];
			}
			
			NodeSize ctop = graph.getNodeBox(rowNodes[i]);
			double fromY = ctop.getY() + ctop.getHeight();
			NodeSize cbottom = graph.getNodeBox(rowNodes[i + 1]);
			double toY = cbottom.getY();
			graph.setNodeCenterXY(
				spacer,
				x,
				fromY + (toY - fromY) * 0.5);
		}	
	}

}
