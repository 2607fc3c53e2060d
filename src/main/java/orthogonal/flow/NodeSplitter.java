/*
 * Replaces each original node of degree greater than four by a ring of split nodes, one per
 * out-edge, while lower-degree nodes keep a single split node, and maps the split graph's layout
 * back. Call attach first, then split, which builds the split graph, its planar faces and its edge
 * marks. applyLayout is called after the split graph has been laid out. Both steps share the edge
 * maps edgeNodes, sourceSides and targetSides and the node map nodeWidths.
 */
package orthogonal.flow;

import app.util.MapFactory;
import app.mirira.LayoutDataGraph;
import app.mirira.GraphModelBase;
import app.mirira.chain.ChainLinker;
import app.layout.planar.Face;
import app.layout.planar.FaceCursor;
import app.reflect.NodeMap;
import app.mirira.orthogonal.stage.LayoutStage;
import app.mirira.orthogonal.stage.LayoutConfig;
import app.reflect.NodeCursorHandle;
import app.reflect.Edge2;
import app.reflect.Selection;
import app.reflect.BooleanPropertyMap;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.EdgeCursor;
import app.reflect.PointList;
import app.reflect.NodeList2;
import app.geom.Point2;

/**
 * Splits every node of degree greater than four into one node per incident edge, connects these
 * nodes in a cycle, and maps the layout of the split graph back onto the original graph.
 */
public class NodeSplitter implements LayoutStage, NodeOrdering {
  public final static short HORIZONTAL = 0;
  public final static short VERTICAL = 1;	
  private GraphModelBase graph;
  private ChainLinker layoutData;
  private GraphModelBase splitGraph;
  private ChainLinker splitMapping;
  /**
   * Defaults to HORIZONTAL, so applyLayout maps back boxes unless setMode is called.
   */
  private short mode = HORIZONTAL;
  private int spacing;
  /**
   * Per original node, holds the single split node for degree below five. For higher degree it
   * first holds an edge of the node's ring, and after split it holds the face that ring encloses.
   */
  private BooleanPropertyMap/*NodeMap*/ nodeWidths;
  /**
   * edgeNodes maps an original edge to its split edge. sourceSides and targetSides map it to the
   * split nodes at its two ends.
   */
  private Mapper/*EdgeMap*/ edgeNodes, sourceSides, targetSides;
  
  private LayoutConfig config;

  public NodeSplitter() { }
  
  /**
   * Must run before split, since split reads the graph, its outer face, its marks and its reverse
   * edges from this mapper.
   */
  public void attach(ChainLinker mapper) {
    this.graph = (GraphModelBase)mapper.getGraph();
    this.layoutData = mapper;
  }
  
  /**
   * Sets the mode, {@link #HORIZONTAL} or {@link #VERTICAL}, that decides how the layout of the
   * split graph is mapped back.
   */
  public void setMode(final short mode) {
    this.mode = mode;
  }
  
  /**
   * Sets the spacing to use for the splitting.
   */
  public void setSpacing(final int spacing) {
    this.spacing = spacing;
  }

	/** Returns the graph in which the nodes have been replaced by their splitted parts. */
	public ChainLinker getSplitGraph() {
		return splitMapping;
	}

  public void setConfig(LayoutConfig config){
	  this.config = config;
  }
  
  public void split() {
  
	  // Remembered now so the outer face of the split graph can later be chosen as the face of
	  // this edge's split counterpart.
	  final Edge2 first = layoutData.getOuterFace().edges().edge();
		
	  // 节点调整后图
	  splitGraph = new LayoutDataGraph();
		  splitMapping = new ChainLinker(splitGraph);
		
	  nodeWidths = MapFactory.createNodeMap(new Object[graph
	      .nodeCount()]);
	  
	  edgeNodes = MapFactory.createEdgeMap(new Object[graph
	      .edgeCount()]);
	  
		  NodeCursorHandle cn = graph.nodes();
	  NodeHandle source;
	  while (cn.ok()) {
	  	source = cn.node();
	    // Only low-degree nodes get their shared split node here; assignSides creates a separate
	    // node per out-edge for the others.
	    if (source.degree() < 5) {
			NodeHandle nn = splitGraph.createNode();
	      nodeWidths.set(source, nn);
	    }
	  	cn.next();
	  }
	
		  sourceSides = MapFactory.createEdgeMap(new Object[graph
	      .edgeCount()]);
	
		  targetSides = MapFactory.createEdgeMap(new Object[graph
	      .edgeCount()]);
		  
		  // Needs nodeWidths filled for low-degree nodes first, because splitNodeFor reads it.
		  assignSides(sourceSides, targetSides);
		
	
	  cn = graph.nodes();
	
	  while (cn.ok()) {
	  	source = cn.node();
	  
			if (source.degree() != 0) {
				
				final EdgeCursor ce0 = source.outEdges();
		  final Edge2 ef = ce0.edge();
		  // Walks the out-edges cyclically from ef back to ef, so each out-edge gets exactly one
		  // split edge, the one for ef being created last. Ring edges link the split node of each
		  // edge to that of the next.
		  NodeHandle oppNode = (NodeHandle) sourceSides
		      .get(ef);
				
		  ce0.cyclicNext();
		  while (ce0.ok()) {
		  	Edge2 ed = ce0.edge();
		  	NodeHandle q = (NodeHandle) sourceSides.get(ed);
		  	NodeHandle r = (NodeHandle) targetSides.get(ed);
				
			// For a low-degree node both ends are the same node, so connect returns null and no
			// ring edge is made. For degree over four the reverse edge is kept and later turned
			// into the ring's face.
			Edge2 arg = connect(oppNode, q);
				
				if (source.degree() > 4)
				nodeWidths.set(source, arg);
				
		oppNode = (NodeHandle) sourceSides.get(ed);
		  Edge2 en = splitGraph.createEdge(q, r);
				edgeNodes.set(ed, en);				
									
		  if (ed == ef)
			  break;
		  ce0.cyclicNext();
		  }
	  }
		  cn.next();
	  }


	  final EdgeCursor ce = graph.edges();
	Edge2 root;
	  while (ce.ok()) {
		  root = ce.edge();
		
		if (layoutData.isMarked(root)) {
		  splitMapping.setMarked((Edge2) edgeNodes.get(root), true);
					
		} else {
			
		  splitMapping.setMarked((Edge2) edgeNodes.get(root), false);
		}
		
		Edge2 in = layoutData.reverse(root);
		
	  splitMapping.setReverse((Edge2) edgeNodes.get(root), (Edge2) edgeNodes.get(in));
					
	  ce.next();
	  }
	
	  // Registered under a fixed key so later stages can look up which faces of the split graph
	  // stand for split nodes.
	  final NodeMap common = splitMapping.createFaceMap();
	  splitGraph.addDataMap(
	      "y.layout.orthogonal.general.NodeSplitter.NODE_FACES",
	      common);
	
	  splitMapping.computeFaces();
	  // select the face at the split counterpart of the first edge
	  splitMapping.setOuterFace(splitMapping.faceOf((Edge2) edgeNodes.get(first)));
	
	  // Clears every face first, so that only the faces set below are flagged true.
	  FaceCursor fc = splitMapping.faces();
	  while (fc.ok()) {
		common.setBool(fc.face(), false);
	  fc.next();
	  }
	
	  cn = graph.nodes();
	
	  // nodes of degree greater than four are mapped to the face enclosed by their split cycle
	  while (cn.ok()) {
	  	source = cn.node();
		if (source.degree() > 4) {
			Edge2 ne = (Edge2) nodeWidths.get(source);
				
			Face face = splitMapping.faceOf(ne);
			
			// The stored ring edge is swapped for its face here, which is what applyLayout later
			// reads.
			nodeWidths.set(source, face);
			common.setBool(face, true);
	  }
		cn.next();
	  }

	  fc = splitMapping.faces();
	Face pc;
	
	  while (fc.ok()) {
	  	pc = (Face) fc.current();
		// Inside each ring face, edges are unmarked and their reverses marked, so the marks point
		// the other way around each ring.
		if (common.getBool(pc)) {
			EdgeCursor ece = pc.edges();
			while (ece.ok()) {
				final Edge2 q = ece.edge();
				splitMapping.setMarked(splitMapping.reverse(q), true);
		splitMapping.setMarked(q, false);
			ece.next();
			}
		}
	  fc.next();
	  }
	}
	
/**
 * Connects two nodes of the split graph by an edge and its reverse edge.
* @param from The source node of the new edge.
* @param to The target node of the new edge.
* @return The reverse edge, or null if both nodes are the same.
*/
  private Edge2 connect(final NodeHandle from, final NodeHandle to) {
    // Both nodes are equal for low-degree nodes, and then no ring edge is needed.
    if (from.equals(to)) { return null; }

    final Edge2 edge = splitGraph.createEdge(from, to);
    final EdgeCursor dc = to.outEdges();
    Edge2 reverse;
    // With no out-edges at to, a plain reverse edge is made. Otherwise the reverse is created with
    // the out-edge the cursor reaches after one step, plus the fixed arguments 1 and 0.
    if (!dc.ok())
      reverse = splitGraph.createEdge(to, from);
    else {
      dc.next(); Edge2 oppEdge = dc.edge();
      reverse = splitGraph.createEdge(to, oppEdge, from, null, 1, 0);
    }
    splitMapping.setReverse(edge,reverse);
    return reverse;
  }

  /**
   * Runs in two passes because targetSides needs every sourceSides entry. An edge's target side is
   * the source side of its reverse edge, set in both directions.
   */
  private void assignSides(final Mapper/*EdgeMap*/ sourceSides, Mapper/*EdgeMap*/ targetSides) {
		NodeCursorHandle nc = graph.nodes();
		EdgeCursor ece;
		
		while (nc.ok()) {
			ece = nc.node().outEdges();
			
			while (ece.ok()) {
				final Edge2 edge = ece.edge();
				sourceSides.set(edge, splitNodeFor(edge));
				ece.next();
			}
			nc.next();
		}
		
		
		ece = graph.edges();
		
		while (ece.ok()) {
			final Edge2 edge = ece.edge();
			final Edge2 reverse = layoutData.reverse(edge);
			targetSides.set(edge, sourceSides.get(reverse));
			targetSides.set(reverse, sourceSides.get(edge));
			ece.next();
		}
	}

  /**
   * Returns the shared split node for a low-degree source. For a higher-degree source it returns a
   * new node on each call, so each out-edge gets its own.
   */
  private NodeHandle splitNodeFor(final Edge2 edge) {
    if (edge.source().degree() < 5)
      return (NodeHandle) nodeWidths.get(edge.source());
    else
      return splitGraph.createNode();
  }	

  public void applyLayout() {

  	  // Collects, for each original node, the centers of all split nodes standing for it. A ring
  	  // gives one point per face edge; a low-degree node gives one point.
  	  final BooleanPropertyMap store = graph.createNodeMap();
  	  
  	  final NodeCursorHandle ncx = graph.nodes();
  	  while (ncx.ok()) {
  	  	NodeHandle x = ncx.node();
  	  	final PointList nl = new PointList();
  	  	if (x.degree() > 4) {
  	  		final EdgeCursor ec = ((Face)nodeWidths.get(x)).edges();
  	  		while (ec.ok()) {
  	  			final Edge2 y = ec.edge();
  	  			nl.add(splitGraph.getNodeCenter(y.source()));
  	  			ec.next();
  	  		}  
  	  	} else {
  	  		final NodeHandle ny = (NodeHandle) nodeWidths.get(x);
  	  		nl.add(splitGraph.getNodeCenter(ny));
  	  	}
  	  	store.set(x, nl);
  	  	ncx.next();
  	  }
   
  	  final NodeCursorHandle nc = graph.nodes();
  	  
  	  while (nc.ok()) {
  	  	final NodeHandle q = nc.node();
  	  	// The bounding box is cast to int, so fractional centers are truncated.
  	  	int minx = Integer.MAX_VALUE, maxx = Integer.MIN_VALUE, miny = Integer.MAX_VALUE, maxy = Integer.MIN_VALUE;
  	  	final Selection ic = ((PointList)store.get(q)).cursor();
  	  	while (ic.ok()) {
  	  		final Point2 fe = (Point2) ic.current();
  	  		if (fe.getX() < minx)
  	  			minx = (int) fe.getX();
  	  		if (fe.getY() < miny)
  	  			miny = (int) fe.getY();
  	  		if (fe.getX() > maxx)
  	  			maxx = (int) fe.getX();
  	  		if (fe.getY() > maxy)
  	  			maxy = (int) fe.getY();
  	  		ic.next();
  	  	}
  	  	
  	    
  	    // VERTICAL gives each node a fixed size of half the spacing and centers it. A low-degree
  	    // node stays at its single point (minx, miny).
  	    if (mode == NodeSplitter.VERTICAL) {
  	    	graph.setNodeSizeXY(q, (spacing*.5), (spacing*.5));
  	    	final NodeList2 nn = new NodeList2();    	
  	    	final NodeList2 nn2 = new NodeList2();
  	    	final NodeList2 nn3 = new NodeList2();
  	    	final NodeList2 nn4 = new NodeList2();
    	
  	    	int xx = minx, y = miny;
  	      	
  	    	if (q.degree() > 4) {
  	    		final EdgeCursor ec = ((Face)nodeWidths.get(q)).edges();
  	    		while (ec.ok()) {
  	    			final Edge2 x = ec.edge();    			
  	    			final Point2 yq = splitGraph.getNodeCenter(x.source());
  	    			// Only points strictly inside a box side count. Top and bottom give x
  	    			// candidates, left and right give y candidates, so corner points are ignored.
  	    			if (yq.getX() > minx && yq.getX() < maxx) {
  	    				if (yq.getY() == miny) nn.add(new Integer((int)yq.getX()));
  	    				if (yq.getY() == maxy) nn2.add(new Integer((int)yq.getX()));
  	    			}
  	    			if (yq.getY() > miny && yq.getY() < maxy) {
  	    				if (yq.getX() == minx) nn3.add(new Integer((int)yq.getY()));
  	    				if (yq.getX() == maxx) nn4.add(new Integer((int)yq.getY()));
  	    			}
  	    			ec.next();
  	    		}
  	    		xx = (mergedMedian(nn, nn2, minx, maxx));
  	    		y = (mergedMedian(nn3, nn4, miny, maxy));
  	    	}
  	    	graph.setNodeCenterXY(q, xx, y);
  	    }
 
  	    if (mode == NodeSplitter.HORIZONTAL) {
  	    	// The box grows by spacing/2 and shifts by spacing/4, leaving a margin of spacing/4 on
  	    	// each side. For example, spacing 20 and x from 100 to 160 gives width 70 and left
  	    	// edge 95, spanning 95 to 165.
  	    	graph.setNodeSizeXY(q,(maxx-minx+spacing*.5), (maxy-miny+spacing*.5));
  	    	graph.setNodeLocationXY(q, minx-spacing*.25, miny-spacing*.25); 
  	    }
  	    nc.next();
  	  }

  	  if (mode == NodeSplitter.VERTICAL) {
  	    final EdgeCursor ec = graph.edges();
  	    while (ec.ok()) {
  	    	final Edge2 ee = ec.edge();
	    	final PointList nl = splitGraph.getEdgeBendPoints((Edge2) edgeNodes.get(ee));
	    	// Adds the ring node centers as end bends, so the edge reaches through the ring to the
	    	// point where the split node sat.
	    	if (ee.source().degree() > 4)    		  
	    		nl.addFirst(splitGraph.getNodeCenter((NodeHandle) sourceSides.get(ee)));
	    	if (ee.target().degree() > 4)    		  
	    		nl.add(splitGraph.getNodeCenter((NodeHandle) targetSides.get(ee)));
	    	graph.setEdgeBendsFromList(ee, nl);
  	      graph.setEdgeStart(ee, new Point2(0,0));
  	  	  graph.setEdgeEnd(ee, new Point2(0,0));
  	      ec.next();
  	    }
  	  }
  	
  	 if (mode == NodeSplitter.HORIZONTAL) {
  		 final EdgeCursor ece = graph.edges();
  		while (ece.ok()) {
  			final Edge2 edge = ece.edge();
  			// Uses the centers of the edge's own split nodes as exact end points, which lie on the
  			// node's box border.
  			graph.setEdgeSourcePoint(edge, splitGraph.getNodeCenter((NodeHandle) sourceSides.get(edge)));
  			graph.setEdgeTargetPoint(edge, splitGraph.getNodeCenter((NodeHandle) targetSides.get(edge)));
  			graph.setEdgeBendsFromList(edge, splitGraph.getEdgeBendPoints((Edge2) edgeNodes.get(edge)));
    
  			ece.next();
  		}
  	 }
  	 graph.disposeNodeMap(store);
  }
    
  /**
   * If neither side has candidates, returns the box midpoint, for example min 100 and max 160 give
   * 130. If only one side has candidates, returns the median of that side, else the median of both
   * lists joined.
   */
  private int mergedMedian(PointList l1, PointList l2, int min, int max) {
  	final PointList l3 = new PointList();
  	if ((l1.size() == 0) && (l2.size() == 0)) 
  		return ((min + max)/2);
  	if ((l1.size() > 0) && (l2.size() == 0))
  		return median(l1);        	
  	if ((l1.size() == 0) && (l2.size() > 0))
  		return median(l2);
  	final Selection nt =  l1.cursor();
  	while (nt.ok()) {
  		l3.add((Integer) nt.current());
  		nt.next();
  	}
  	final Selection nt2 =  l2.cursor();
  	while (nt2.ok()) {
  		l3.add((Integer) nt2.current());
  		nt2.next();
  	}
  	return median(l3);
  }
  
  /**
   * Sorts the list, then steps size/2 times, returning the element at index size/2. For an even
   * count this is the upper middle value: 10, 30, 50, 70 gives 50.
   */
  private int median (PointList list) {
      list.sort(new NodeIndexComparator(this));
      final Selection ih = list.cursor();
      for (int p = 0; p < list.size()/2; p++) 
      	ih.next(); 
      final Integer x = (Integer) ih.current();	
      return x.intValue();      	
  }

}
