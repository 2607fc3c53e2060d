package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.mirira.chain.EdgeHandler;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * An EdgeOrderAssigner keeps the first incoming and the first outgoing edge
 * of each node and an order value for each edge of a graph.
 * Attached to a ChainLinker as an EdgeHandler, it keeps the order values
 * up to date when edges are split into chains or chains are joined.
 */
public class EdgeOrderAssigner implements EdgeHandler {


	/**
	 * Order values. opposite() swaps INCOMING and OUTGOING and keeps NONE.
	 */
	public static final int NONE = 0;
	public static final int INCOMING = 1;
	public static final int OUTGOING = 2;
	/**
	 * Node data of each node.
	 */
	protected BooleanPropertyMap nodeData;
	/**
	 * Order value of each edge.
	 */
	protected Mapper edgeOrder;
	/**
	 * The chainlinker used for the embedding.
	 */
	protected ChainLinker linker = null;
	protected GraphHandle graph = null;
	public static boolean debug;

	/**
	 * Constructs an EdgeOrderAssigner for a given GraphHandle.
	 *
	 * @param g The graph.
	 */
	public EdgeOrderAssigner(GraphHandle g) {
		this.graph = g;
		// Both maps belong to graph and are given back in dispose().
		nodeData = graph.createNodeMap();
		edgeOrder = graph.createEdgeMap();
	}

	/**
	 * Constructs an EdgeOrderAssigner for a given ChainLinker.
	 */
	public EdgeOrderAssigner(ChainLinker linker) {
		this(linker.graph());
		// The maps exist before attach registers this handler, so no linker callback finds them
		// unset.
		attach(linker);
	}

	/**
	 * Attaches this EdgeOrderAssigner to the passed ChainLinker <code>linker</code>
	 * and registers it as an edge handler of the linker.
	 *
	 * @param linker chainlinker whose edge settings are to be handled.
	 */
	public void attach(ChainLinker linker) {
		this.linker = linker;
		linker.addHandler(this);
	}

	ChainLinker linker() {
		return linker;
	}

	/**
	 * Cleans up internal data structures.
	 */
	public void dispose() {
		// Frees both maps made in the constructor; no method reading them may run afterwards.
		graph.disposeNodeMap(nodeData);
		graph.disposeEdgeMap(edgeOrder);
	}

	/**
	 * Sets the first incoming Edge of a given Node.
	 *
	 * @param n NodeHandle whose first Edge is supposed to be set.
	 * @param e Edge to be set as first.
	 */
	public void setFirstIncoming(NodeHandle n, Edge2 e) {
		NodeData nd = nodeData(n);
		nd.setFirstIncoming(e);
	}

	/**
	 * Sets the first outgoing Edge.
	 * @param n NodeHandle whose first Edge is supposed to be set.
	 * @param e Edge to be set as first.
	 */
	public void setFirstOutgoing(NodeHandle n, Edge2 e) {
		NodeData nd = nodeData(n);
		nd.setFirstOutgoing(e);
	}

	/**
	 * Returns the stored first incoming Edge of a node.
	 *
	 * @param n Node to find first Edge of.
	 * @return first incoming Edge of the Node.
	 */
	public Edge2 firstIncoming(NodeHandle n) {
		return nodeData(n).getFirstIncoming();
	}

	public Edge2 firstOutgoing(NodeHandle n) {
		return nodeData(n).getFirstOutgoing();
	}

	public int getOrder(Edge2 e) {
		return edgeOrder.getInt(e);
	}

	/**
	 * Sets the order number of a given edge.
	 *
	 * @param e edge to set the order.
	 * @param i order number to set by.
	 */
	public void setOrder(Edge2 e, int i) {
		edgeOrder.setInt(e, i);
	}

	/**
	 * Gives each edge of <code>newEdges</code> the order of <code>e</code> and
	 * each reverse edge the opposite order. Where <code>e</code> or its reverse
	 * was the first incoming or outgoing edge of its node, the new chain's
	 * first or last edge takes its place.
	 *
	 * @param e old edge.
	 * @param newEdges array of new edges.
	 */
    public void splitEdge(Edge2 e, Edge2 newEdges[]) {
        boolean special = debug;
        NodeHandle startNode = e.source();
        NodeHandle endNode = e.target();

        // Example: order 1 gives every new edge 1 and every reverse edge 2.
        int order = edgeOrder.getInt(e);
        int reverse = opposite(order);

        int i = 0;
        do {
          if (i >= newEdges.length) {
            break;
          }

          edgeOrder.setInt(newEdges[i], order);
          if (special) break;
          edgeOrder.setInt(linker.reverse(newEdges[i]), reverse);


          i++;
        } while (!special);

        Edge2 e2 = linker.reverse(e);
        Edge2 newFirstEdge =    newEdges[0];
        // The reverse of the last new edge takes the place of e2 at endNode.
        Edge2 newLastEdge =     linker.reverse(newEdges[newEdges.length-1]);

	// Compared by identity, so only markers that pointed at e or its reverse move.
	if (e == firstIncoming(startNode)) {
	  setFirstIncoming(startNode, newFirstEdge);
	}
        if (e == firstOutgoing(startNode)) {
	  setFirstOutgoing(startNode, newFirstEdge);
	}
	// With no reverse edge, endNode's markers stay as they were.
	if (e2 != null) {
	  if (e2 == firstIncoming(endNode)) {
	    setFirstIncoming(endNode, newLastEdge);
	  }
          if (e2 == firstOutgoing(endNode)) {
	    setFirstOutgoing(endNode, newLastEdge);
	  }
	}
     }

	/**
	 * <p>Replaces a chain of edges by a single edge.</p>
	 * The new edge takes the first incoming and outgoing markers as well as the
	 * order of the chain's first edge; its reverse takes the opposite order.
	 *
	 * @param newEdges old chain.
	 * @param e        new edge.
	 */
	public void joinEdges(Edge2 newEdges[], Edge2 e) {
		// Needs at least one old edge, since the first and the last are read.
		Edge2 re = linker.reverse(e);//reverse of e
		Edge2 startOfNewEdges = newEdges[0];
		Edge2 re2 = linker.reverse(newEdges[newEdges.length-1]);

		if (firstOutgoing(startOfNewEdges.source()) == startOfNewEdges) {
		  setFirstOutgoing(startOfNewEdges.source(), e);
		}
		if (firstIncoming(startOfNewEdges.source()) == startOfNewEdges) {
	  	setFirstIncoming(startOfNewEdges.source(), e);
		}
		if (firstOutgoing(re2.source()) == re2) {
		  setFirstOutgoing(re2.source(), re);
		}
		if (firstIncoming(re2.source()) == re2) {
		  setFirstIncoming(re2.source(), re);
		}
		// The order is set after the markers. The reverse gets the opposite order, e.g. 2 gives 1.
		edgeOrder.setInt(e, edgeOrder.getInt(startOfNewEdges));
		edgeOrder.setInt(re, opposite(edgeOrder.getInt(e)));
	}

	/**
	 * Swaps 1 and 2 and keeps 0. Any other value gives -1, e.g. opposite(5) is -1, and
	 * opposite(-1) is -1 again.
	 */
	static int opposite(int order) {
		switch (order) {
			case 0:
				return 0;
			case 1:
				return 2;
			case 2:
				return 1;
			default:
				return -1;
		}
	}

	/**
	 * The provider reads this assigner on every call, so later setOrder calls show through.
	 */
	public DataMap createOrderProvider() {
		return new OrderIntProvider(this);
	}

	/**
	 * <p>
	 * Counts the nodes that have only outgoing ordered edges and the nodes that
	 * have only incoming ordered edges.</p>
	 *
	 * @return true, if there is exactly one node of each kind.
	 */
	public boolean isSimpleChain() {
		boolean special = debug;
		int zeroIncoming = 0;
		int zeroOutgoing = 0;

		// A node with no INCOMING and no OUTGOING edge counts for neither total, and so does a
		// node with both.
		NodeCursorHandle nc = graph.nodes();
		while (nc.ok()) {
			boolean hasInComplete = false;
			boolean hasOutComplete = false;
			NodeHandle n = nc.node();
			if(special)return false;

			EdgeCursor ec = n.reverseIteratorA();
			while (ec.ok()) {
				int i = getOrder(ec.edge());
				if(special)break;
				if (i == INCOMING) hasInComplete = true;
				if (i == OUTGOING) hasOutComplete = true;
				ec.next();
				if(special)break;
			}
			if (!hasInComplete && hasOutComplete) {
                            zeroIncoming ++;
                            if(special)return false;
                        }
			if (hasInComplete && !hasOutComplete) {
                            zeroOutgoing ++;
                        }
			nc.next();
			if(special)return false;
		}

		// Example: nodes with only OUTGOING, both, and only INCOMING edges give 1 and 1, so true.
		// Two nodes with only OUTGOING edges give false.
		if (zeroIncoming == 1 && zeroOutgoing == 1) {
                    return true;
                }else return false;
	}

	/**
	 * Resets the first incoming and first outgoing edge of every node except
	 * the two given ones, based on the orders of their edges.
	 *
	 * @param node node to leave unchanged.
	 * @param exclude another node to leave unchanged.
	 */
	public void reorderNode(NodeHandle node, NodeHandle exclude) {
		// Both arguments must be non-null, because equals is called on them for every node.
		boolean special = debug;

		NodeCursorHandle ndc = linker.graph().nodes();


		while (ndc.ok()) {
                    if (!((node.equals(ndc.node())) || (exclude.equals(ndc.node())))) {
                        EdgeCursor edc1 = ndc.node().reverseIteratorA();

                        //get first non zero order
                        int order = edgeOrder.getInt(edc1.edge());
                        // Walks cyclically from the node's first edge in reverseIteratorA order to
                        // the first edge whose order is not zero.
                        while (!special && edc1.ok() && order == 0) {
                            edc1.cyclicNext();
                            order = edgeOrder.getInt(edc1.edge());
                        }
                        int firstOrder = order;

                        int a;
                        int edge;

                        // If the first ordered edge is OUTGOING (2), an INCOMING edge is looked
                        // for next; otherwise an OUTGOING one.
                        if (firstOrder == 2) {
                            a = INCOMING;
                            if (special) {
                                a = OUTGOING;
                            }
                        } else {
                            a = OUTGOING;
                        }

                        // advance to the first edge with order a
                        while (true) {
                            if (edc1.ok()) {
                                order = edgeOrder.getInt(edc1.edge());
                                edge = a;
                                if (special) {
                                    break;
                                }
                                if (order != edge) {
                                    edc1.cyclicNext();
                                    continue;
                                }
                            }
                            order = edgeOrder.getInt(edc1.edge());
                            edge = OUTGOING;
                            break;
                        }

                        if (order == edge) {
                            setFirstIncoming(ndc.node(), edc1.edge());
                            if (special) {
                                setFirstOutgoing(ndc.node(), edc1.edge());
                            }
                        } else {
                            setFirstOutgoing(ndc.node(), edc1.edge());
                        }

                        // advance to the next edge with the first order again
                        while (true) {
                            if (edc1.ok()) {
                                order = edgeOrder.getInt(edc1.edge());
                                edge = firstOrder;
                                if (special) {
                                    break;
                                }
                                if (order != edge) {
                                    edc1.cyclicNext();
                                    continue;
                                }
                            }
                            order = edgeOrder.getInt(edc1.edge());
                            edge = OUTGOING;
                            break;
                        }

                        if (order == edge) {
                            setFirstIncoming(ndc.node(), edc1.edge());
                            if (special) {
                                setFirstOutgoing(ndc.node(), edc1.edge());
                            }
                        } else {
                            setFirstOutgoing(ndc.node(), edc1.edge());
                        }
                    }

                    ndc.next();
                    if (special) {
                        break;
                    }

                }

	}

	/**
	 * Lists one line per node with both first-edge markers.
	 */
	public String describe() {
		boolean flag = debug;
		StringBuffer sb = new StringBuffer("\n");

		NodeCursorHandle nc = linker.graph().nodes();
		while (nc.ok()) {
			NodeHandle n = nc.node();
			sb.append("Node: " + n + " First Incoming: " + firstIncoming(n)
					+ " First Outgoing: " + firstOutgoing(n) + "\n");
			if (flag) break;
			nc.next();
		}

		return sb.toString();
	}

	/**
	 * Node data is made on first access, so even a read such as firstIncoming stores a new
	 * NodeData for an unseen node.
	 */
	protected NodeData nodeData(NodeHandle n) {
		NodeData nd = (NodeData)nodeData.get(n);
		if (nd == null) {
			nd = createNodeData();
			nodeData.set(n, nd);
		}
		return nd;

	}

	/**
	 * Subclasses can override this to keep other per-node data.
	 */
	protected NodeData createNodeData() {
		return new NodeData();
	}


  public void prepare(Edge2 e, Face sourceC[], Face targetC[]) {
    // the reverse edge gets the opposite order
    int order = edgeOrder.getInt(e);
    edgeOrder.setInt(linker.reverse(e), opposite(order));
  }

  /**
   * Does nothing.
   */
  public void finishEdge(Edge2 e, Face sourceC[], Face targetC[]) {
  }

	/**
	 * The first out edge of n of the original direction (first side), or of the reverse
	 * direction (second side); null when there is none.
	 */
	public Edge2 findFirstSideEdge(NodeHandle n) {
		return findSideEdge(n, true);
	}

	public Edge2 findSecondSideEdge(NodeHandle n) {
		return findSideEdge(n, false);
	}

	private Edge2 findSideEdge(NodeHandle n, boolean first) {
		for (EdgeCursor ec = n.outEdges(); ec.ok(); ec.next()) {
			if (linker.isFirstSide(ec.edge()) == first) {
				return ec.edge();
			}
		}
		return null;
	}
}
