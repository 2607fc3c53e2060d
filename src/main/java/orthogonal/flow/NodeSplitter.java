package orthogonal.flow;

import app.util.MapFactory;
import app.mirira.LayoutDataGraph;
import app.mirira.GraphModelBase;
import app.mirira.planar.PortConstraint;
import app.mirira.planar.RouteSearch;
import app.mirira.planar.LayoutInfo;
import app.mirira.planar.ChainLinker;
import app.mirira.planar.NodeFaceSet;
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
import app.geom.PointPath;

import java.util.List;

/**
 * Splits every node of degree greater than four into one node per incident edge, connects these
 * nodes in a cycle, and maps the layout of the split graph back onto the original graph.
 */
public class NodeSplitter implements LayoutStage {
  public final static short HORIZONTAL = 0;
  public final static short VERTICAL = 1;	
  private GraphModelBase graph;
  private LayoutInfo layoutData;
  private GraphModelBase splitGraph;
  private ChainLinker splitMapping;
  private short mode = HORIZONTAL;
  private int spacing;
  private BooleanPropertyMap/*NodeMap*/ nodeWidths;
  private Mapper/*EdgeMap*/ edgeNodes, sourceSides, targetSides;
  
  private LayoutConfig config;

  public NodeSplitter() { }
  
  public void attach(ChainLinker mapper) {
    this.graph = (GraphModelBase)mapper.j();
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
  
	  // Taken before the split graph is built. Its split counterpart picks the face at line 174.
	  final Edge2 first = layoutData.j_5().j_4().j();
		
	  // 节点调整后图
	  splitGraph = new LayoutDataGraph();
		  splitMapping = new ChainLinker(splitGraph);
		
	  nodeWidths = MapFactory.j(new Object[graph
	      .t()]);
	  
	  edgeNodes = MapFactory.j_7(new Object[graph
	      .j_12()]);
	  
		  NodeCursorHandle cn = graph.j_20();
	  NodeHandle source;
	  while (cn.j_7()) {
	  	source = cn.j_8();
	    // Nodes with q() below 5 get one split node now. splitNodeFor reads this entry, so this
	    // loop must run before assignSides.
	    if (source.q() < 5) {
			NodeHandle nn = splitGraph.t_3();
	      nodeWidths.j(source, nn);
	    }
	  	cn.q();
	  }
	
		  sourceSides = MapFactory.j_7(new Object[graph
	      .j_12()]);
	
		  targetSides = MapFactory.j_7(new Object[graph
	      .j_12()]);
		  
		  assignSides(sourceSides, targetSides);
		
	
	  cn = graph.j_20();
	
	  while (cn.j_7()) {
	  	source = cn.j_8();
	  
			if (source.q() != 0) {
				
				final EdgeCursor ce0 = source.t_4();
		  final Edge2 ef = ce0.j();
		  NodeHandle oppNode = (NodeHandle) sourceSides
		      .get(ef);
				
		  // The cursor moves once before the loop, so each step links the previous edge's split
		  // node to the current one. The walk stops when ef comes round again, so the last link
		  // closes the cycle back to ef's split node.
		  ce0.N_4();
		  while (ce0.j_7()) {
		  	Edge2 ed = ce0.j();
		  	NodeHandle q = (NodeHandle) sourceSides.get(ed);
		  	NodeHandle r = (NodeHandle) targetSides.get(ed);
				
			// For nodes with q() below 5, every incident edge shares one split node. connect then
			// returns null and adds no edge.
			Edge2 arg = connect(oppNode, q);
				
				// For nodes with q() above 4, nodeWidths temporarily holds one cycle edge here.
				// The loop at line 187 swaps it for a face. For all other nodes it keeps the
				// single split node from line 97.
				if (source.q() > 4)
				nodeWidths.j(source, arg);
				
		oppNode = (NodeHandle) sourceSides.get(ed);
		  Edge2 en = splitGraph.j_26(q, r);
				edgeNodes.j(ed, en);				
									
		  if (ed == ef)
			  break;
		  ce0.N_4();
		  }
	  }
		  cn.q();
	  }


	  final EdgeCursor ce = graph.j_21();
	Edge2 root;
	  while (ce.j_7()) {
		  root = ce.j();
		
		if (layoutData.j_11(root)) {
		  splitMapping.j_10((Edge2) edgeNodes.get(root));
					
		} else {
			
		  splitMapping.t_3((Edge2) edgeNodes.get(root));
		}
		
		Edge2 in = layoutData.N(root);
		
	  // Keeps the pairing of each edge with its reverse in the split graph.
	  splitMapping.j((Edge2) edgeNodes.get(root), (Edge2) edgeNodes.get(in));
					
	  ce.q();
	  }
	
	  final NodeFaceSet common = splitMapping.j_7();
	  splitGraph.j(
	      "y.layout.orthogonal.general.NodeSplitter.NODE_FACES",
	      common);
	
	  splitMapping.h();
	  // select the face at the split counterpart of the first edge
	  splitMapping.j(splitMapping.j((Edge2) edgeNodes.get(first)));
	
	  RouteSearch fc = splitMapping.j_4();
	  while (fc.j_7()) {
		common.j(fc.j(), false);
	  fc.q();
	  }
	
	  cn = graph.j_20();
	
	  // nodes of degree greater than four are mapped to the face enclosed by their split cycle
	  while (cn.j_7()) {
	  	source = cn.j_8();
		if (source.q() > 4) {
			Edge2 ne = (Edge2) nodeWidths.get(source);
				
			PortConstraint face = splitMapping.j(ne);
			
			nodeWidths.j(source, face);
			common.j(face, true);
	  }
		cn.q();
	  }

	  fc = splitMapping.j_4();
	PortConstraint pc;
	
	  while (fc.j_7()) {
	  	pc = (PortConstraint) fc.j_5();
		if (common.getBool(pc)) {
			EdgeCursor ece = pc.j_4();
			while (ece.j_7()) {
				final Edge2 q = ece.j();
				splitMapping.j_10(splitMapping.N(q));
		splitMapping.t_3(q);
			ece.q();
			}
		}
	  fc.q();
	  }
	}
	
/**
 * Connects two nodes of the split graph by an edge and its reverse edge.
* @param from The source node of the new edge.
* @param to The target node of the new edge.
* @return The reverse edge, or null if both nodes are the same.
*/
  private Edge2 connect(final NodeHandle from, final NodeHandle to) {
    // Returns null instead of creating a self-loop.
    if (from.equals(to)) { return null; }

    final Edge2 edge = splitGraph.j_26(from, to);
    final EdgeCursor dc = to.t_4();
    Edge2 reverse;
    if (!dc.j_7())
      reverse = splitGraph.j_26(to, from);
    else {
      dc.q(); Edge2 oppEdge = dc.j();
      reverse = splitGraph.j(to, oppEdge, from, null, 1, 0);
    }
    splitMapping.j(edge,reverse);
    return reverse;
  }

  private void assignSides(final Mapper/*EdgeMap*/ sourceSides, Mapper/*EdgeMap*/ targetSides) {
		NodeCursorHandle nc = graph.j_20();
		EdgeCursor ece;
		
		while (nc.j_7()) {
			ece = nc.j_8().t_4();
			
			while (ece.j_7()) {
				final Edge2 edge = ece.j();
				sourceSides.j(edge, splitNodeFor(edge));
				ece.q();
			}
			nc.q();
		}
		
		
		ece = graph.j_21();
		
		while (ece.j_7()) {
			final Edge2 edge = ece.j();
			// The target side of an edge is the source side of its reverse. This lets line 135
			// join the split nodes at both ends.
			final Edge2 reverse = layoutData.N(edge);
			targetSides.j(edge, sourceSides.get(reverse));
			targetSides.j(reverse, sourceSides.get(edge));
			ece.q();
		}
	}

  private NodeHandle splitNodeFor(final Edge2 edge) {
    // Called once per incident edge in assignSides. For nodes with q() above 4, each incident edge
    // therefore gets its own new split node.
    if (edge.j_6().q() < 5)
      return (NodeHandle) nodeWidths.get(edge.j_6());
    else
      return splitGraph.t_3();
  }	

  public void applyLayout() {

  	  final BooleanPropertyMap store = graph.j_22();
  	  
  	  final NodeCursorHandle ncx = graph.j_20();
  	  while (ncx.j_7()) {
  	  	NodeHandle x = ncx.j_8();
  	  	final PointList nl = new PointList();
  	  	if (x.q() > 4) {
  	  		final EdgeCursor ec = ((PortConstraint)nodeWidths.get(x)).j_4();
  	  		while (ec.j_7()) {
  	  			final Edge2 y = ec.j();
  	  			nl.add(splitGraph.N_12(y.j_6()));
  	  			ec.q();
  	  		}  
  	  	} else {
  	  		final NodeHandle ny = (NodeHandle) nodeWidths.get(x);
  	  		nl.add(splitGraph.N_12(ny));
  	  	}
  	  	store.j(x, nl);
  	  	ncx.q();
  	  }
   
  	  final NodeCursorHandle nc = graph.j_20();
  	  
  	  while (nc.j_7()) {
  	  	final NodeHandle q = nc.j_8();
  	  	// Every node has at least one point in store, so these bounds always become real values.
  	  	// For a node with one point, the box is just that point.
  	  	int minx = Integer.MAX_VALUE, maxx = Integer.MIN_VALUE, miny = Integer.MAX_VALUE, maxy = Integer.MIN_VALUE;
  	  	final Selection ic = ((PointList)store.get(q)).j_8();
  	  	while (ic.j_7()) {
  	  		final Point2 fe = (Point2) ic.j_5();
  	  		if (fe.j() < minx)
  	  			minx = (int) fe.j();
  	  		if (fe.N() < miny)
  	  			miny = (int) fe.N();
  	  		if (fe.j() > maxx)
  	  			maxx = (int) fe.j();
  	  		if (fe.N() > maxy)
  	  			maxy = (int) fe.N();
  	  		ic.q();
  	  	}
  	  	
  	    
  	    if (mode == NodeSplitter.VERTICAL) {
  	    	// With spacing 20 the node becomes 10 by 10.
  	    	graph.N(q, (spacing*.5), (spacing*.5));
  	    	final NodeList2 nn = new NodeList2();    	
  	    	final NodeList2 nn2 = new NodeList2();
  	    	final NodeList2 nn3 = new NodeList2();
  	    	final NodeList2 nn4 = new NodeList2();
    	
  	    	int xx = minx, y = miny;
  	      	
  	    	if (q.q() > 4) {
  	    		final EdgeCursor ec = ((PortConstraint)nodeWidths.get(q)).j_4();
  	    		while (ec.j_7()) {
  	    			final Edge2 x = ec.j();    			
  	    			final Point2 yq = splitGraph.N_12(x.j_6());
  	    			// Corners are excluded. Only points strictly inside one side count for that
  	    			// side.
  	    			if (yq.j() > minx && yq.j() < maxx) {
  	    				if (yq.N() == miny) nn.add(new Integer((int)yq.j()));
  	    				if (yq.N() == maxy) nn2.add(new Integer((int)yq.j()));
  	    			}
  	    			if (yq.N() > miny && yq.N() < maxy) {
  	    				if (yq.j() == minx) nn3.add(new Integer((int)yq.N()));
  	    				if (yq.j() == maxx) nn4.add(new Integer((int)yq.N()));
  	    			}
  	    			ec.q();
  	    		}
  	    		// The x value comes from points on the top and bottom sides. The y value comes
  	    		// from points on the left and right sides.
  	    		xx = (mergedMedian(nn, nn2, minx, maxx));
  	    		y = (mergedMedian(nn3, nn4, miny, maxy));
  	    	}
  	    	graph.q(q, xx, y);
  	    }
 
  	    if (mode == NodeSplitter.HORIZONTAL) {
  	    	// The box grows by half the spacing and shifts by a quarter, leaving a quarter on each
  	    	// side. With minx 10, maxx 50 and spacing 20, the width is 50 and the node spans 5 to
  	    	// 55.
  	    	graph.N(q,(maxx-minx+spacing*.5), (maxy-miny+spacing*.5));
  	    	graph.j(q, minx-spacing*.25, miny-spacing*.25); 
  	    }
  	    nc.q();
  	  }
  	  splitMapping.n();

  	  if (mode == NodeSplitter.VERTICAL) {
  	    final EdgeCursor ec = graph.j_21();
  	    while (ec.j_7()) {
  	    	final Edge2 ee = ec.j();
	    	// For ends with q() above 4, the split node's position is added at the start or end of
	    	// the path.
	    	final List nl = splitGraph.j_36((Edge2) edgeNodes.get(ee)).j_8();
	    	if (ee.j_6().q() > 4)    		  
	    		nl.add(0, splitGraph.N_12((NodeHandle) sourceSides.get(ee)));
	    	if (ee.N_4().q() > 4)    		  
	    		nl.add(splitGraph.N_12((NodeHandle) targetSides.get(ee)));
	    	graph.j(ee, new PointPath(nl));
  	      graph.j(ee, new Point2(0,0));
  	  	  graph.q(ee, new Point2(0,0));
  	      ec.q();
  	    }
  	  }
  	
  	 if (mode == NodeSplitter.HORIZONTAL) {
  		 final EdgeCursor ece = graph.j_21();
  		while (ece.j_7()) {
  			final Edge2 edge = ece.j();
  			graph.N(edge, splitGraph.N_12((NodeHandle) sourceSides.get(edge)));
  			graph.t(edge, splitGraph.N_12((NodeHandle) targetSides.get(edge)));
  			graph.j(edge, splitGraph.j_36((Edge2) edgeNodes.get(edge)));
    
  			ece.q();
  		}
  	 }
  	 graph.j(store);
  }
    
  private int mergedMedian(PointList l1, PointList l2, int min, int max) {
  	final PointList l3 = new PointList();
  	// With no points on either side the midpoint is used: min 10 and max 50 give 30.
  	if ((l1.size() == 0) && (l2.size() == 0)) 
  		return ((min + max)/2);
  	if ((l1.size() > 0) && (l2.size() == 0))
  		return median(l1);        	
  	if ((l1.size() == 0) && (l2.size() > 0))
  		return median(l2);
  	final Selection nt =  l1.j_8();
  	while (nt.j_7()) {
  		l3.add((Integer) nt.j_5());
  		nt.q();
  	}
  	final Selection nt2 =  l2.j_8();
  	while (nt2.j_7()) {
  		l3.add((Integer) nt2.j_5());
  		nt2.q();
  	}
  	return median(l3);
  }
  
  /**
   * Returns the entry at index size/2 in the order set by NodeIndexComparator, which is the third
   * of four entries. The list must not be empty, and mergedMedian ensures this.
   */
  private int median (PointList list) {
      list.sort(new NodeIndexComparator(this));
      final Selection ih = list.j_8();
      for (int p = 0; p < list.size()/2; p++) 
      	ih.q(); 
      final Integer x = (Integer) ih.j_5();	
      return x.intValue();      	
  }

}
