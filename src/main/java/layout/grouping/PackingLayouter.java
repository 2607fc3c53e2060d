package layout.grouping;

import app.geom.Listener;
import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.layout.RelocatingLayoutStage;
import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * 그룹 계층의 안쪽 레이어부터 차례로 레이아웃을 계산하고, 각 그룹 노드의 크기를 그 내용에 맞춰 고정하는 레이아웃 단계입니다.
 */
public class PackingLayouter extends RelocatingLayoutStage
{
	/**
	 * 주어진 레이아웃으로 레이아웃 패킹 인스턴스를 만듭니다.
	 */
	public PackingLayouter(Layouter coreLayouter)
	{
		super(coreLayouter);
	}
	
	public PackingLayouter()
	{
	}
	
	/**
	 * 각 노드에 레이어를 할당합니다. 반환 값은 레이어 수입니다.
	 */
	protected int assignLayers(GraphModelBase graph, BooleanPropertyMap layers)
	{
		NodeList2 rootNodes = state.getDescendants(state.getRoot());
		rootNodes.reverse();
		NodeCursorHandle cursor = graph.nodes();
		while (cursor.ok()) {
			// -1 marks a node as unassigned. markDescendants claims only such nodes, so each node
			// gets exactly one layer.
			layers.setInt(cursor.node(), -1);
			cursor.next();
		}
		int layer = 0;
		NodeCursorHandle nodes = rootNodes.nodes();
		while (nodes.ok()) {
			NodeHandle n = nodes.node();
			if (state.isGroupNode(n)) {
				// Only group nodes with no edges of their own start a layer.
				if (state.getIncomingEdges(n).isEmpty() && state.getOutgoingEdges(n).isEmpty()) {
					// The count advances only when something was marked, so layers are numbered
					// densely from 0.
					if (markDescendants(graph, n, layers, layer) > 0)
						layer++;
				}
			}
			nodes.next();
		}
		// The final pass from null takes whatever earlier passes left into the last layer.
		if (markDescendants(graph, null, layers, layer) > 0)
			layer++;
		return layer;
	}
	
	/**
	 * Helper function for the {@link #assignLayers(GraphModelBase, BooleanPropertyMap) assignLayers(graph,layers)} method. Assigns the given layer to the not yet assigned descendant nodes of the given node and returns their number.
	 */
	int markDescendants(GraphHandle graph, NodeHandle n, BooleanPropertyMap layers, int layer)
	{
		int result = 0;
		NodeCursorHandle children = state.getChildren(n).nodes();
		while (children.ok()) {
			NodeHandle c = children.node();
			int l = layers.getInt(c);
			if (l < 0) {
				layers.setInt(c, layer);
				result++;
				if (state.isGroupNode(c))
					result += markDescendants(graph, c, layers, layer);
			}
			children.next();
		}
		return result;
	}
	
	/**
	 * Lays out the graph one layer at a time.
	 */
	public void doLayout(GraphModelBase graph)
	{
		// Nothing to do for an empty graph.
		if (graph.isEmpty()) return;
		state = new GroupHierarchy(graph);
		edgeRouter.setConsiderNodeLabels(isConsiderLabels());
		edgeRouter.setConsiderEdgeLabels(isConsiderLabels());
		
		// 각 노드의 레이어를 포함하는 속성을 만듭니다.
		BooleanPropertyMap layerProp = graph.createNodeMap();
		
		// 분석 된 그래프 구성 요소 노드에 대한 레이어를 할당합니다.
		int maxLayer = assignLayers(graph, layerProp);
		
		// 각 레이어에 대한 변수를 할당합니다:
		// 1. 포함된 노드의 집합입니다.
		NodeList2[] layerNodes = new NodeList2[maxLayer];
		// 2. 포함된 에지의 집합입니다.
		NodeSet[] layerEdges = new NodeSet[maxLayer];
		// 3. 각 레벨에 대한 앵커 구성 요소의 경계 상자입니다.
		Listener[] boxes = new Listener[maxLayer];
		// 4. 각 레벨에 대한 앵커 노드 핸들(핸들)입니다.
		NodeHandle[] anchors = new NodeHandle[maxLayer];
		for (int i = 0; i < maxLayer; i++) {
			layerNodes[i] = new NodeList2();
			layerEdges[i] = new NodeSet();
		}
		EdgeCursor eCursor = graph.edges();
		while (eCursor.ok()) {
			Edge2 e = eCursor.edge();
			// Every node must have a layer of 0 or more here, or the array index fails. Each edge
			// belongs to its source's layer.
			layerEdges[layerProp.getInt(e.source())].add(e);
			// Edges are hidden before nodes and reinserted after them, so an edge is never present
			// without its ends.
			graph.removeEdge(e);
			eCursor.next();
		}
		NodeCursorHandle nCursor = graph.nodes();
		while (nCursor.ok()) {
			NodeHandle n = nCursor.node();
			layerNodes[layerProp.getInt(n)].add(n);
			graph.removeNode(nCursor.node());
			nCursor.next();
		}
		
		for (int layer = 0; layer < maxLayer; layer++) {
			// 현재 레이어의 노드와 에지를 그래프에 다시 넣습니다.
			nCursor = layerNodes[layer].nodes();
			while (nCursor.ok()) {
				graph.reinsertNode(nCursor.node());
				nCursor.next();
			}
			eCursor = layerEdges[layer].edges();
			while (eCursor.ok()) {
				graph.reinsertEdge(eCursor.edge());
				eCursor.next();
			}
			
			// 코어 레이아웃 알고리즘을 실행합니다.
			super.doLayout(graph);
			
			// Find the anchor of the current level, store its bounding box
			// and fix its size.
			nCursor = graph.nodes();
			while (nCursor.ok()) {
				NodeHandle n = state.getParent(nCursor.node());
				// The first parent found in a later layer becomes the anchor.
				if (n != null && layerProp.getInt(n) > layer) {
					anchors[layer] = n;
					break;
				} else
					nCursor.next();
			}
			NodeHandle n = anchors[layer];
			if ((n != null)) {
				Rectangle bna = graph.getBounds();
				Rectangle2D rect = edgeRouter.computeBounds(graph, anchors[layer], state.getChildren(anchors[layer]));
				
				// Snap to grid if necessary
				double diffX = snapToGrid(rect.getCenterX()) - rect.getCenterX();
				double diffY = snapToGrid(rect.getCenterY()) - rect.getCenterY();
				// The rectangle grows by twice the offset on one side so its center lands on the
				// grid. For example, center 103 on grid 10 gives -3: x moves left 6 and width
				// grows 6, putting the center at 100.
				if (diffX < 0)
					rect.setFrame(rect.getX() + 2*diffX, rect.getY(), rect.getWidth() - 2*diffX, rect.getHeight());
				else if (diffX > 0)
					rect.setFrame(rect.getX(), rect.getY(), rect.getWidth() + 2*diffX, rect.getHeight());
				if (diffY < 0)
					rect.setFrame(rect.getX(), rect.getY() + 2*diffY, rect.getWidth(), rect.getHeight() - 2*diffY);
				else if (diffY > 0)
					rect.setFrame(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight() + 2*diffY);
				boxes[layer] = new Listener(rect.getX(), rect.getY(), bna.width, bna.height);
				graph.setNodeSizeXY(
					n,
					rect.getWidth(),
					rect.getHeight()
				);
			}
			// 현재 레이어의 노드와 에지를 다시 숨깁니다.
			eCursor = layerEdges[layer].edges();
			while (eCursor.ok()) {
				graph.removeEdge(eCursor.edge());
				eCursor.next();
			}
			nCursor = layerNodes[layer].nodes();
			while (nCursor.ok()) {
				graph.removeNode(nCursor.node());
				nCursor.next();
			}
		}
		// 모든 노드와 에지를 그래프에 다시 넣습니다.
		for (int layer = 0; layer < maxLayer; layer++) {
			nCursor = layerNodes[layer].nodes();
			while (nCursor.ok()) {
				graph.reinsertNode(nCursor.node());
				nCursor.next();
			}
		}
		for (int i = 0; i < maxLayer; i++) {
			eCursor = layerEdges[i].edges();
			while (eCursor.ok()) {
				graph.reinsertEdge(eCursor.edge());
				eCursor.next();
			}
		}
		// Layers are moved from the outermost inward, so each anchor is already in its final
		// place. The last layer is not moved.
		if (getGridSpacing() <= 0.0) {
			// 각 레이어를 앵커 노드의 위치로 옮깁니다.
			for (int i=maxLayer-2; i>=0; i--)
				moveContent(graph, layerNodes[i], layerEdges[i], graph.getNodeLocation(anchors[i]), boxes[i]);
		} else {
			// 각 레이어를 그리드에 맞춘 앵커 노드의 위치로 옮깁니다.
			for (int i=maxLayer-2; i>=0; i--) {
				NodeHandle n = anchors[i];
				// The anchor's offset from the box is snapped. For example, on grid 10, anchor x
				// 57 and box x 20 give 37, snapped to 40, so x becomes 60.
				double fau1 = snapToGrid(graph.getNodeX(n) - boxes[i].getX());
				double fau2 = snapToGrid(graph.getNodeY(n) - boxes[i].getY());
				double x = boxes[i].getX() + fau1;
				double y = boxes[i].getY() + fau2;
				moveContent(graph, layerNodes[i], layerEdges[i], new Point2(x, y), boxes[i]);
			}
		}
		state.dispose();
		graph.disposeNodeMap(layerProp);
	}
	
	private double snapToGrid(double d)
	{
		double grid = getGridSpacing();
		if (grid == 0.0)
			return d;
		// Rounds to the nearest multiple. For example, 103 on grid 10 becomes 100, and 105 becomes
		// 110.
		return Math.round(d / grid) * grid;
	}
	
	private GroupHierarchy state;
	private DefaultBoundsProvider edgeRouter = new DefaultBoundsProvider();
}
