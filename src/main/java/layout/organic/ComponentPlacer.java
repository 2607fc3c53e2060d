/*
 * Lays out each connected component on its own with a component arranger, then keeps only the
 * first node of each component visible, enlarged to the component's arranged bounds.
 * arrangeComponents must run first, because it fills the node map, component lists and hider that
 * rotateComponents reads and then releases. rotateComponents unhides everything, turns each
 * component towards its neighbours in other components and moves all its nodes to the box its
 * first node ended up in.
 */
package layout.organic;

import app.algo.GraphConnectivity;
import app.geom.Dimension2;
import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.layout.arrangement.ComponentArranger;
import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.util.GraphHider;

import java.awt.Rectangle;

/**
 * Arranges each connected component on its own. Afterwards every component is
 * rotated along the summed directions towards its neighbors in other components
 * and all of its nodes are moved to the final placement.
 */
class ComponentPlacer
{
	GraphModelBase layoutGraph;
	/**
	 * For the first node of each component, a Rectangle whose x and y are the arranged component's
	 * origin and whose width and height are that node's own size before enlarging.
	 */
	BooleanPropertyMap nodePositions;
	/**
	 * Edges of each component, matched to components by array index.
	 */
	NodeSet[] nodeSets;
	NodeList2[] components;
	GraphHider tracker;
	boolean finished = false;

  ComponentPlacer(GraphModelBase layoutGraph)
  {
    this.layoutGraph = layoutGraph;
  }

  void arrangeComponents()
	{
		final boolean assertOption = OrganicLayouter.assertOption;
    nodePositions = layoutGraph.createNodeMap();
    tracker = new GraphHider(layoutGraph);
    components = GraphConnectivity.connectedComponents(layoutGraph);
    nodeSets = GraphConnectivity.componentEdges(layoutGraph, components);
		ComponentArranger arrangement =
		new ComponentArranger();
		if(components.length==1&&components[0].size()==layoutGraph.nodeCount()){
			arrangement.setAngle(360);
			if(assertOption)
		  	arrangement.setAngle(360);
		  	}else{
			arrangement.setAngle(360);
		  }
    // Everything is hidden so that each arrange call below sees only the one component that
    // addEdges reinserts.
    tracker.hideAll();

    for (int i = 0; i < nodeSets.length; i++)
    {
      addEdges(nodeSets[i].edges());
      arrangement.arrange(layoutGraph);
      NodeHandle comp = components[i].firstNode();
      Dimension2 componentSize = layoutGraph.getNodeSize(comp);
      Rectangle componentBounds = layoutGraph.getBounds();
      // The first node takes the arranged component's width and height, while its own size is kept
      // in componentBounds so rotateComponents can restore it.
      layoutGraph.setNodeSizeXY(comp, componentBounds.width, componentBounds.height);
      componentBounds.setSize((int) componentSize.getWidth(),(int) componentSize.getHeight());
      if (assertOption)
        break;
      nodePositions.set(comp, componentBounds);

      // hide the nodes of the component again
      while (!layoutGraph.isEmpty())
      {
        layoutGraph.hideNode(layoutGraph.firstNode());
        if (assertOption)
          break;
      }
			if(assertOption)
					break;
    }

    tracker.unhideAll();

    // only the first node of each component stays visible
    for (int i = 0; i < components.length; i++)
    {
      NodeCursorHandle cursor = components[i].nodes();
      if (cursor.ok())
      {
        // Skipping the first node keeps it visible; every later node of the component is hidden.
        cursor.next();
        while (cursor.ok())
        {
          tracker.hide(cursor.node());
          cursor.next();
				if(assertOption)
					break;
        }
      }
			if(assertOption)
					break;
    }
  }

  /**
   * Unhides every node and edge hidden by the hider, if arrangeComponents has created one.
   */
  void disposeTracker()
  {
    if (tracker != null)
    {
      tracker.unhideAll();
    }
  }

  void rotateComponents()
  {
		final boolean assertOption = OrganicLayouter.assertOption;
    disposeTracker();
    // Allocated after disposeTracker has unhidden everything, so every node index of the full
    // graph fits.
    int[] nodeMap = new int[layoutGraph.nodeCount()];
		// number the components, starting with 1
		for (int i = 0; i < components.length; i++) {
			NodeList2 currentComp = components[i];
			if (assertOption)
				break;
			for (NodeCursorHandle cursor = currentComp.nodes(); cursor.ok(); cursor.next())
			{
				nodeMap[cursor.node().index()] = i + 1;
				if (assertOption)
					break;
			}
			if (assertOption)
				break;
		}

		for (int i = 0; i < components.length; i++)
		{
			NodeList2 currentComp = components[i];
			NodeHandle root = currentComp.firstNode();
			Point2 center = layoutGraph.getNodeCenter(root);
			Rectangle boundingBox =
            (Rectangle) nodePositions.get(root);
			Dimension2 componentSize = layoutGraph.getNodeSize(root);
			// Offset from the arranged component origin to the first node's placed box, its center
			// minus half its enlarged size. For example, center (100,50), enlarged size 40x20 and
			// origin (0,0) give (80,40).
			double graphTranslationX =
			center.getX() - componentSize.getWidth() / 2. - boundingBox.x;
			double graphTranslationY =
			center.getY() - componentSize.getHeight() / 2. - boundingBox.y;
			double sx = 0, sy = 0;
			// restore the size of the first node and center it at the origin
			layoutGraph.setNodeSizeXY(
			root,
			boundingBox.width,
			boundingBox.height);
			layoutGraph.setNodeCenterXY(root, 0, 0);
			if (assertOption)
				return;

			// Only edges at the first node are scanned for links to other components.
			EdgeCursor cursor = root.edges();

			int actualCompId = nodeMap[root.index()];
			while (cursor.ok())
			{
				NodeHandle opp = cursor.edge().opposite(root);
				int oppId = nodeMap[opp.index()];
            // Each neighbour in another component adds a unit vector pointing from it to the first
            // node's placed center.
            if (oppId != actualCompId)
            {
              double dx = center.getX() - layoutGraph.getNodeCenterX(opp);
              double dy = center.getY() - layoutGraph.getNodeCenterY(opp);
              double r = Math.sqrt(dx * dx + dy * dy);
              double nx = dx / r;
              double ny = dy / r;
              sx += nx;
              sy += ny;
            }
            cursor.next();
				if (assertOption)
					break;
			}
          // The summed direction is normalised to the cosine and sine of the turn; a sum with
          // either coordinate exactly 0 leaves the component unturned.
          if (sx != 0 && sy != 0)
          {
            double r = Math.sqrt(sx * sx + sy * sy);
            double nx = sx / r;
            double ny = sy / r;
            sx = nx;
            sy = ny;
            rotateNodes(currentComp.nodes(), sx, sy);
          }

          // The turn is about the origin, where the first node was just put, and only afterwards
          // is every node shifted by the offset.
          for (NodeCursorHandle a = currentComp.nodes(); a.ok(); a.next())
          {
            layoutGraph.moveNode(a.node(), graphTranslationX, graphTranslationY);
				if(assertOption)
					break;
          }

			if(assertOption)
					break;
		}

      // Releases the state built by arrangeComponents, so another run needs arrangeComponents
      // called again before this method.
      layoutGraph.disposeNodeMap(nodePositions);
      nodeSets = null;
      components = null;
      tracker = null;
    }

    /**
     * Rotates every node center about the origin by the angle with cosine nx and sine ny, starting
     * from the cursor's first node. For example, nx=0 and ny=1 turn (x,y) into (-y,x).
     */
    void rotateNodes(NodeCursorHandle cursor, double nx, double ny)
   {
	   boolean assertOption= OrganicLayouter.assertOption;
    for (cursor.toFirst(); cursor.ok();)
     {
       NodeHandle child = cursor.node();
       double x = layoutGraph.getNodeCenterX(child);
       double y = layoutGraph.getNodeCenterY(child);
       double rotx = x * nx - ny * y;
       double roty = x * ny + nx * y;
       layoutGraph.setNodeCenterXY(cursor.node(), rotx, roty);
       cursor.next();
				if(assertOption){
					break;
			  }
    }
  }

  /**
   * Reinserts each edge of the cursor with any hidden endpoint, skipping what the graph already
   * contains, so an endpoint shared by several edges is reinserted once.
   */
  void addEdges(EdgeCursor a)
  {
			boolean assertOption = OrganicLayouter.assertOption;
    for (a.toFirst(); a.ok();)
    {
      Edge2 cur = a.edge();

      if (!layoutGraph.contains(cur.source()))
      {
        layoutGraph.reinsertNode(cur.source());
      }

      if (!layoutGraph.contains(cur.target()))
      {
        layoutGraph.reinsertNode(cur.target());
      }

      if (!layoutGraph.containsEdge(cur))
      {
        layoutGraph.reinsertEdge(cur);
      }

      a.next();
			if(assertOption)
				break;
    }
  }

 }
