/*
 * Runs a layering pass and then a sequencing pass over the graph. It records, per layer, the
 * vertical span and the mean center Y of the non-fixed nodes, so getLayerBox can later propose a
 * vertical band for one node between its nearest occupied layers. computeLayers must run first,
 * since it fills layerOf and every per-layer array that getLayer and getLayerBox read. Fixed nodes
 * get a layer index but add nothing to a layer's span or mean.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import app.mirira.Layer;
import app.layout.ordering.LayerSequencer;
import app.layout.ordering.OrderingKeys;
import app.layout2.DefaultOrdering;
import app.layout2.NodeSizeLayerer;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.geom.Dimension2;
import app.geom.Listener;
import app.util.MapFactory;
import app.util.PathCollector;
import layout.grouping.Grouping;

import java.awt.geom.Rectangle2D;
import java.util.Set;

/**
 * Assigns the nodes to layers and records, for each layer, the vertical
 * extent of the nodes placed in it.
 */
class LayerRowPlacer {

	/**
	 * Extra margin added around the bounds of the nodes.
	 */
	private static final double MARGIN = 100.0;

	/**
	 * Maps each node to its layer index; every node holds -1 until computeLayers places it.
	 */
	private BooleanPropertyMap layerOf;
	private double[] layerTops;
	private double[] layerBottoms;
	/**
	 * Holds per layer the mean of getNodeCenterY over its non-fixed nodes.
	 */
	private double[] layerAverageWidths;
	/**
	 * True for layers with at least one non-fixed node; only these serve as neighbours in
	 * getLayerBox.
	 */
	private boolean[] layerHasNodes;
	private double[] layerExtents;
	private double nodeSpacing;

	/**
	 * The parameter is the minimum distance between boxes.
	 */
	LayerRowPlacer(double nodeSpacing) {
		this.nodeSpacing = nodeSpacing;
	}


	/**
	 * Computes the layering and the vertical extent of each layer.
	 */
	public void computeLayers(GraphModelBase graph, Grouping layerGroups) {
		layerOf = MapFactory.createNodeMap();
		Rectangle2D rc = graph.getBounds();
		BooleanPropertyMap boxMap = MapFactory.createNodeMap();
		Mapper sizeMap = MapFactory.createMapper();
		LayeringContext context = new LayeringContext(boxMap, sizeMap);
		for (NodeCursorHandle nc = graph.nodeCursor();
			nc.hasNext();
			) {
			NodeHandle n = nc.current();
			// Every node starts at -1, so a node the layering leaves out reads as unplaced in
			// getLayerBox.
			layerOf.setInt(nc.current(), -1);
			// Each node gets a LabelingNodeInfo with no graph and no item; the null placement
			// makes it use the default placement.
			boxMap.set(n, new LabelingNodeInfo(null, null, null));
			nc.next();
		}
		SegmentGroup layering = new SegmentGroup(context);
		DataMap fixed = graph.getDataMap(RouterKeys.FIXED_NODES);
		PathCollector collector = new PathCollector(graph);
		NodeList2 fixedSet = new NodeList2();
		for (NodeCursorHandle nc = graph.nodeCursor();
			nc.hasNext();
			) {
			NodeHandle n = nc.current();
			// Group members and fixed nodes go into the collector before layering; fixed nodes are
			// also kept in fixedSet so they can be removed from it right after layering.
			if (layerGroups.isGroupMember(n)) {
				collector.add(n);
			}
			else if (fixed.getBool(n)) {
				fixedSet.add(n);
				collector.add(n);
			}
			nc.next();
		}
		for (EdgeCursor ec = graph.getEdgeCursor(); ec.hasNext();) {
			Edge2 e = ec.edge();
			if (e.isSelfLoop()) {
				collector.add(e);
			}
			ec.next();
		}
		NodeSizeLayerer layerer = new NodeSizeLayerer();
		layerer.setMaxNodeSize(30.0);
		layerer.route(graph, layering, context);
		collector.remove(fixedSet, true);
		DataMap selected = graph.getDataMap(RouterKeys.SELECTED_EDGES);
		// After layering, self-loops and, when a selection map exists, each unselected edge are
		// added before sequencing.
		for (EdgeCursor ec = graph.getEdgeCursor(); ec.hasNext();) {
			Edge2 cur = ec.edge();
			if (cur.isSelfLoop()
					|| (selected != null && !selected.getBool(cur))) {
				collector.add(cur);
			}
			ec.next();
		}
		// The fixed-node map is exposed under the ordering key only for the sequencing call and is
		// removed right after it.
		graph.setDataMap(OrderingKeys.FIXED_NODES, fixed);
		LayerSequencer crossings =
			new LayerSequencer(new DefaultOrdering());
		crossings.sequence(graph, layering, context);
		graph.removeDataMap(OrderingKeys.FIXED_NODES);

		layerTops = new double[layering.getLayerCount()];
		layerBottoms = new double[layering.getLayerCount()];
		layerExtents = new double[layering.getLayerCount()];
		layerAverageWidths = new double[layering.getLayerCount()];
		layerHasNodes = new boolean[layering.getLayerCount()];

		int i = 0;
		for (; i < layering.getLayerCount(); i++) {
			Layer layer =
				layering.getLayer(i);

			// Top starts at the largest and bottom at the smallest graph Y, so the first non-fixed
			// node replaces both; a layer with only fixed nodes keeps these seeds and is not
			// marked as having nodes.
			layerTops[i] = rc.getMaxY();
			layerBottoms[i] = rc.getMinY();
			int sum = 0;
			NodeCursorHandle nc = layer.getNodeList().nodes();
			for (; nc.hasNext(); nc.next()) {
				NodeHandle cur = nc.current();
				// The extent takes every node's height, fixed or not, before fixed nodes are
				// skipped.
				layerExtents[i] =
					Math.max(layerExtents[i], graph.getNodeHeight(cur));
				layerOf.setInt(cur, i);
				if (fixed.getBool(cur)) {
					continue;
				}
				++sum;
				layerAverageWidths[i] += graph.getNodeCenterY(cur);
				layerTops[i] = Math.min(layerTops[i], graph.getNodeY(cur));
				layerBottoms[i] = Math.max(layerBottoms[i], graph.getNodeY(cur) + graph.getNodeHeight(cur));
				// The extent also grows to the full span of the non-fixed nodes seen so far in
				// this layer.
				layerExtents[i] = Math.max(layerExtents[i], layerBottoms[i] - layerTops[i]);
			}
			// Average the node centers
			if (sum > 0) {
				layerHasNodes[i] = true;
				layerAverageWidths[i] /= (double) sum;
			}
		}

		// The collector is committed only after all per-layer values have been read.
		collector.commit();
	}

	/**
	 * @return the layer (0-based) that the node was placed in.
	 */
	public int getLayer(NodeHandle node) {
		return layerOf.getInt(node);
	}

	/**
	 * Returns the bounds of where a node ought to be placed in order to
	 * line up with other nodes in adjacent layers.
	 */
	Listener getLayerBox(
		NodeHandle node,
		GraphModelBase graph,
		Set ignoreSet) {
		// -1 means computeLayers did not place the node, so no box is proposed.
		int nodeLayer = layerOf.getInt(node);
		if (nodeLayer < 0) {
			return null;
		}
		// Reserve space for the node
		Rectangle2D nb = computeNodeBounds(graph, node, ignoreSet);
		// If no occupied layer lies above, the top stays at the reserved bounds.
		double layerTop = nb.getMinY();
		double averageTop = nb.getMinY();
		// Walks upward to the nearest layer with non-fixed nodes, skipping empty ones. Example:
		// spacing 20 and that layer's bottom at 100 give a top of 120.
		for (int i = nodeLayer - 1; i >= 0; --i) {
			if (layerHasNodes[i]) {
				layerTop = layerBottoms[i] + nodeSpacing;
				averageTop = layerAverageWidths[i];
				break;
			}
		}
		double layerBottom = nb.getMaxY();
		double averageBottom = nb.getMaxY();
		// The same search downward: a next occupied layer with its top at 300 gives a bottom of
		// 280, so a node 50 high gets the band from 120 to 280.
		for (int i = nodeLayer + 1; i < layerHasNodes.length; ++i) {
			if (layerHasNodes[i]) {
				layerBottom = layerTops[i] - nodeSpacing;
				averageBottom = layerAverageWidths[i];
				break;
			}
		}

		// If the gap cannot hold the node, the neighbours' mean centers are used instead; if those
		// are not more than one node height apart either, a node-high box is centered on their
		// midpoint. Example: means 100 and 130 with height 50 give ystretch 10 and a box from 90
		// to 140.
		if (layerBottom - layerTop <= graph.getNodeHeight(node)) {
			if (averageBottom - averageTop > graph.getNodeHeight(node)) {
				return new Listener(nb.getX(), averageTop, nb.getWidth(), averageBottom - averageTop);
			}
			double ystretch = (averageTop - averageBottom + graph.getNodeHeight(node)) * 0.5;
			return new Listener(nb.getX(), averageTop - ystretch, nb.getWidth(), graph.getNodeHeight(node));
		}
		return new Listener(nb.getX(), layerTop, nb.getWidth(), layerBottom - layerTop);
	}

	private Rectangle2D computeNodeBounds(
		GraphModelBase graph, NodeHandle node,
		Set ignoreSet) {
		Dimension2 size = graph.getNodeSize(node);

		// When ignoreSet is given, only nodes contained in it count; with a null set every node
		// counts.
		boolean found = false;
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (NodeCursorHandle nc = graph.nodeCursor(); nc.hasNext();) {
			if (ignoreSet != null && !ignoreSet.contains(nc.current())) {
				nc.next();
				continue;
			}
			NodeSize box = graph.getNodeBox(nc.current());
			minX = Math.min(minX, box.getX());
			minY = Math.min(minY, box.getY());
			maxX = Math.max(maxX, box.getX() + box.getWidth());
			maxY = Math.max(maxY, box.getY() + box.getHeight());
			nc.next();
			found = true;
		}
		// The union of the counted boxes grows on each side by the spacing, the node's own size
		// and MARGIN. Example: boxes spanning x 0 to 200, spacing 10 and node width 30 give x -140
		// and width 480.
		if (found) {
			return new Rectangle2D.Double(
				minX - nodeSpacing - size.getWidth() - MARGIN,
				minY - nodeSpacing - size.getHeight() - MARGIN,
				maxX - minX + 2 * (nodeSpacing + MARGIN + size.getWidth()),
				maxY - minY + 2 * (nodeSpacing + MARGIN + size.getHeight()));
		}
		else {
			// With no counted node, the bounds are just the node's size at the origin.
			return new Rectangle2D.Double(
				0.0,
				0.0,
				size.getWidth(),
				size.getHeight());
		}
	}
}
