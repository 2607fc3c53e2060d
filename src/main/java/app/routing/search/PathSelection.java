/*
 * Enumerates paths from source to target one at a time in order of growing cost, as a forward-only
 * Selection cursor. The constructor runs initialize, which builds a shortest-path tree toward the
 * target on the temporarily reversed graph, reports the tree path as the first result, and, when
 * maxHops exceeds 1, fills the shared PathEnumerator with sidetrack costs and per-node heaps and
 * seeds a label queue. Each next() call runs expandLabels, which takes the cheapest label,
 * rebuilds its path from tree paths and sidetrack edges, and queues the labels that extend it.
 * ok() and current() read pathResult.
 */
package app.routing.search;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.Selection;
import app.util.MapFactory;

class PathSelection implements Selection {
    GraphHandle graph;
    DataMap distances;
    NodeHandle source, target;
    int maxHops, stepLimit, stepCount;
    Label cursor;
    BooleanPropertyMap labelsByVertex;
    BooleanPropertyMap costs;
    LabelQueue queue;
    Label[] labelPool;
    int labelPoolSize;
    NodeSet pathResult;
    private final PathEnumerator search;

    PathSelection(PathEnumerator search, GraphHandle graph, DataMap distances, NodeHandle source,
                  NodeHandle target, int maxHops, int stepLimit) {
        this.search = search;
        stepCount = 0;
        this.graph = graph;
        this.distances = distances;
        this.source = source;
        this.target = target;
        this.maxHops = maxHops;
        this.stepLimit = stepLimit;
        initialize();
    }

    /**
     * True only while pathResult is set; expandLabels clears it first, so once the queue empties
     * or stepLimit is passed, ok() turns false.
     */
    public boolean hasPath()
    {
        try {
            return pathResult != null;
        } catch ( UnsupportedOperationException ex1 ) {
            throw ex1;
        }
    }

    public void advance()
    {
        expandLabels();
    }

    public Object getPathResult()
    {
        return pathResult;
    }

    // Computes the shortest path tree towards the target and prepares the label queue
    void initialize()
    {
        boolean enabled = Watchdog.enabled ;

        // reset solution flag
        pathResult = null;

        // tree edge of each vertex
    	labelsByVertex = MapFactory.createNodeMap( new Edge2[graph.nodeCount()] );

    	// make a map of distances
    	costs = MapFactory.createNodeMap( new double[graph.nodeCount()] );

    	// reverse edges and compute shortest paths tree
    	reversed: {
    		for ( EdgeCursor edges = graph.edges();edges.ok(); ) {
    			graph.reverseEdge( edges.edge() );
    			edges.next();
    			if ( enabled )
    				break reversed;
    		}

    		// Builds the tree on the reversed graph, so the tree edge stored for each node leads
    		// toward the target and costs holds its distance to the target.
    		Helpers.shortestPathTree( graph, target, true, distances, costs, labelsByVertex );
    	}

    	// restore edges
        for ( EdgeCursor edges = graph.edges();edges.ok(); ) {
        	// Reverses every edge a second time so the caller's graph regains its original
        	// direction.
        	graph.reverseEdge( edges.edge() );
        	edges.next();
        	if ( enabled )
        		break;
        }

        NodeSet path = new NodeSet();

        // compute k shortest paths
		try {
			// A source with no tree edge cannot reach the target, so pathResult stays null and no
			// queue is built; source equal to target is still reported.
			if ( labelsByVertex.get(source)==null && source!=target )
				return;

			// the shortest path is the first result
			search.appendTreePath( source, target, labelsByVertex, path );
			pathResult = path;

            // With maxHops of 1 or less, only the tree path is produced, and queue stays null, so
            // the first next() ends the cursor.
            if ( maxHops>1 ) {
              build: {

                PathEnumerator.setNodeArray( search, graph.nodeArray() );
                PathEnumerator.setHeaps( search, new SearchNode[graph.nodeCount()] );
                PathEnumerator.setSidetrackCosts( search, MapFactory.createEdgeMap( new double[graph.edgeCount()] ) );
                PathEnumerator.setSidetrackFlags( search, MapFactory.createEdgeFlagMap( new boolean[graph.edgeCount()] ) );

                //
                // 1. compute differences from weight of local parent to other neighbours
                //
                for ( NodeCursorHandle nodes = graph.nodes();nodes.ok(); ) {
                	NodeHandle node = nodes.node();
                	Edge2 parent = (Edge2)labelsByVertex.get( node );
                	if ( enabled )
                		break build;
                	for ( Edge2 adjacency = node.getHeadA();adjacency!=null;adjacency = adjacency.nextOutEdge() ) {
                		// Skips the node's own tree edge and any edge into a node with no finite
                		// distance, since neither can form a detour.
                		if ( adjacency==parent || !(costs.getDouble(adjacency.target())<Double.MAX_VALUE) )
                			continue;

                		// Extra cost of leaving node by this edge instead of its tree edge: weight
                		// minus the drop in distance, e.g. weight 5, distance 7 at node and 4 at
                		// the edge target gives 5 - 3 = 2.
                		double difference = distances.getDouble(adjacency) - (costs.getDouble(node) - costs.getDouble(adjacency.target()));
                		PathEnumerator.getSidetrackCosts( search ).setDouble( adjacency, difference );
                		PathEnumerator.getSidetrackFlags( search ).setBool( adjacency, true );
                	}
                	nodes.next();
                	if ( enabled )
                		break;
                }

                //
                // 2. traverse the shortest path tree from the target, parents first
                //
                NodeList2 pending = new NodeList2();
                // Traversal starts at the tree root so that each node's heap is built after its
                // tree parent's heap.
                pending.add( target );

                traverse:
                while (!pending.isEmpty()) {

                    NodeHandle node = pending.popNode();

                    // tree edge of this vertex
                    Edge2 parent = (Edge2)labelsByVertex.get( node );

                    // pass the index of the tree parent
                    search.buildHeap( node.index(), parent==null ? -1 : parent.target().index() );

                    for ( Edge2 l = node.getHeadB();l!=null;l = l.nextInEdge() ) {

                    	NodeHandle v = l.source();

                    	// Only children whose tree edge is this in-edge are queued, so each node
                    	// enters pending once, after its parent.
                    	if ( labelsByVertex.get(v)==l )
                    		pending.add(v);
                    	if ( enabled )
                    		break traverse;
                    }
                }

                // No heap at the source means no sidetrack can be reached from it, so the queue is
                // never created and only the first path is reported.
                if ( PathEnumerator.getHeaps(search)[source.index()]!= null ) {

		            //
		            // 5. construct shortest path queue (each path will be represented by a label)
		            //
		            LabelComparator orderer = new LabelComparator( this );
		    		// Polled labels are kept here because later labels still point to them as
		    		// parents during path rebuilding.
		    		labelPool = new Label[maxHops+1];
		    		labelPoolSize = 0;
		    		cursor = new Label();
		    		cursor.cost = PathEnumerator.getSidetrackCosts(search).getDouble( PathEnumerator.getHeaps(search)[source.index()].edge );
		    		cursor.index = -1;
		    		cursor.node = PathEnumerator.getHeaps(search)[source.index()];
		    		cursor.parent = null;
		            // Precedence makes this (maxHops+1)<<2, e.g. maxHops 3 gives an initial
		            // capacity of 16.
		            queue = new LabelQueue( maxHops+1<<2, orderer );
		    		// A clone is queued because cursor is reused and changed for every later
		    		// label.
		    		queue.add( cursor.clone() );
	            }
              }
            }

            // Counts the first path; with stepLimit 3, expandLabels then runs at counts 2 and 3
            // and stops at 4, so three paths are reported.
            ++stepCount;

    	} catch ( UnsupportedOperationException ex1 ) {
    		throw ex1;
    	}

    }

    // Reports the next path and adds the labels that follow from it
    void expandLabels()
    {
        boolean enabled = Watchdog.enabled ;
        
    	try {
    		this.pathResult = null;

    		// Returning with pathResult already null is what ends the cursor.
    		if ( queue==null || queue.isEmpty() || ++stepCount>stepLimit ) {
    			return ;
    		}

            //
            // 6. obtain next shortest path produced by previous two steps and report next path
            //
	    	Label label = (Label)queue.get(0) ;
    		NodeSet path = new NodeSet();

    		Edge2 edge;
    		// Index -1 marks a label for the root edge of its heap node; any other index is a
    		// position in the node's list.
    		if ( label.index== -1 ) {
    			edge = label.node.edge;
    			if ( enabled ) {
	    			edge = (Edge2)label.node.list.get(label.index);
    			}
    		} else {
    			edge = (Edge2)label.node.list.get(label.index);
    		}
    		
    		// compute path in reverse
    		path.addFirst(edge);

    		// Walks back through parent labels and prepends every sidetrack edge, so the edges end
    		// up in order from source to target.
    		for ( ;;) {
    			Label previous = label.parent;

    			if ( previous==null )
    				break;

    			// find sidetrack that separated this label from previous label
    			if ( (previous.index==-1 && label.index!=0 && label.node!=previous.node.left && label.node!=previous.node.right)
                    || (previous.index!=-1 && (previous.index<0 || label.index== -1)) ) {
    				Edge2 sidetrack = null;
    				if ( previous.index==-1 ) {
    					sidetrack = previous.node.edge;
    					if ( enabled ) {
	    					sidetrack = (Edge2)previous.node.list.get(previous.index);
    					}
    				} else
    					sidetrack = (Edge2)previous.node.list.get(previous.index);

    				path.addFirst(sidetrack);
    				label = previous;
    			} else
    				label = previous;

    			if ( enabled )
    				break;
    		}

    		// find intermediate paths
    		NodeSet result = new NodeSet();

    		collect: {
    			// Joins the sidetracks with tree paths: from the source to the first sidetrack's
    			// source, from each sidetrack's target to the next one's source, and finally on to
    			// the target.
    			NodeHandle v1 = source;
    			for ( EdgeCursor i = path.edges();i.ok();) {
    				Edge2 sidetrack = i.edge();

    				// find local path between last sidetrack and this sidetrack
    				NodeHandle vn = sidetrack.source();
    				search.appendTreePath( v1, vn, labelsByVertex, result );

					v1 = sidetrack.target();

					result.add( sidetrack );

					i.next();
					if ( enabled )
						break collect;
    			}

    			search.appendTreePath( v1, target, labelsByVertex, result );

    			this.pathResult = result;
    		}

    		//
            // 5. create new labels for existing paths extended by this sidetrack
            //
            if ( labelPool.length<=labelPoolSize ) {
                // Grows the pool by its own length, but by at most 1024 entries: length 4 becomes
                // 8, and length 2000 becomes 3024.
                Label[] labelPool = new Label[this.labelPool.length+Math.min(this.labelPool.length, 1024)];
                System.arraycopy(this.labelPool, 0, labelPool, 0, this.labelPool.length);
                this.labelPool = labelPool;
            }
    		// Nothing was added to the queue since get(0), so poll removes the same label whose
    		// path was just reported.
    		this.labelPool[labelPoolSize++] = cursor.parent = (Label)queue.poll();

            int i = cursor.parent.index;
            SearchNode node = cursor.parent.node;
            double cost = cursor.parent.cost;

            Edge2 heapEdge;
            expand: {
    			if ( i==-1 ) {
                    heapEdge = node.edge;

	    			cursor.index = -1;
	                if ( node.left!=null ) {
	                    cursor.node = node.left;
	                    // A child label replaces the parent's sidetrack with the child's, so its
	                    // cost is the parent cost plus the difference of the two sidetrack costs.
	                    cursor.cost = cost + PathEnumerator.getSidetrackCosts(search).getDouble(cursor.node.edge) - PathEnumerator.getSidetrackCosts(search).getDouble(heapEdge);
		                queue.add( cursor.clone() );
	                }
	                if ( node.right!=null ) {
	                    cursor.node = node.right;
	                    cursor.cost = cost + PathEnumerator.getSidetrackCosts(search).getDouble(cursor.node.edge) - PathEnumerator.getSidetrackCosts(search).getDouble(heapEdge);
		                queue.add( cursor.clone() );
	                }
	                if ( node.size <= 0 ) 
	                	break expand;

	                cursor.index = 0;
	                cursor.node = node;
	                // The root label also leads into its node's list, starting at position 0.
	                cursor.cost = cost + PathEnumerator.getSidetrackCosts(search).getDouble(cursor.node.list.get(0)) - PathEnumerator.getSidetrackCosts(search).getDouble(heapEdge);
	                queue.add( cursor.clone() );
	                if ( !enabled )
	                	break expand;
    			}

    			heapEdge = (Edge2)node.list.get(i);
                cursor.node = node ;

                // The list is kept as an array heap with the children of position i at 2i+1 and
                // 2i+2; for example, with i 1 and size 4, position 3 is queued and position 4 is
                // not.
                if ( node.size> (i<<1)+1 ) {
	                cursor.index = (i<<1)+1;
	                cursor.cost = cost + PathEnumerator.getSidetrackCosts(search).getDouble(cursor.node.list.get((i<<1)+1)) - PathEnumerator.getSidetrackCosts(search).getDouble(heapEdge);
	                queue.add( cursor.clone() );

	                if ( node.size>(i<<1)+2 ) {
	                    cursor.index = (i<<1)+2;
	                    cursor.cost = cost + PathEnumerator.getSidetrackCosts(search).getDouble(cursor.node.list.get((i<<1)+2)) - PathEnumerator.getSidetrackCosts(search).getDouble(heapEdge);
		                queue.add( cursor.clone() );
	                }
                }
            }

            // Adds a label that keeps this sidetrack and takes a further one from the heap at the
            // sidetrack's target, so the cost grows by that heap's root sidetrack cost.
            if ( PathEnumerator.getHeaps(search)[heapEdge.target().index()]!=null ) {
                cursor.index = -1;
                cursor.node = PathEnumerator.getHeaps(search)[heapEdge.target().index()];
                cursor.cost = cost + PathEnumerator.getSidetrackCosts(search).getDouble(cursor.node.edge);
	            queue.add( cursor.clone() );
            }

    	} catch ( UnsupportedOperationException ex1 ) {
    		throw ex1;
    	}

    }

	public void stepBack()
	{
		// The cursor only moves forward, so backward moves, rewinding, seeking the end and size
		// all throw.
		throw new UnsupportedOperationException( "prev() not supported" );
	}

	public void rewind()
	{
		throw new UnsupportedOperationException( "toFirst() not supported" );
	}

	public void seekEnd()
	{
		throw new UnsupportedOperationException( "toLast() not supported" );
	}

	public int size2()
	{
		throw new UnsupportedOperationException( "size() not supported" );
	}

	public boolean ok()
	{
		return hasPath();
	}

	public void next()
	{
		advance();
	}

	public Object current()
	{
		return getPathResult();
	}

	public void prev()
	{
		stepBack();
	}

	public void toFirst()
	{
		rewind();
	}

	public void toLast()
	{
		seekEnd();
	}

	public int size()
	{
		return size2();
	}

}
