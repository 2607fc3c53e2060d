/*
 * Routes one edge through node groups by building a helper graph with EdgeContext, finding a
 * cheapest path in it and laying that path out with PathRouter. A new start node links to the
 * group node at the source's rank, and the group node at the target's rank links to a new end
 * node. The path's edges are mapped back to edges of the real graph. It then may update the first
 * outgoing and first incoming edge in the EdgeOrderAssigner and restarts the ChainLinker. Call
 * setSourceOrder and setTargetOrder before routeGroupEdge, because each route copies them into a
 * new context.
 */
package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.mirira.chain.PathRouter;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.routing.search.Helpers;

import java.util.List;

public class GroupEdgeRouter {
  private ChainLinker linker;
  private EdgeOrderAssigner assigner;
  private NodeHandle sourceNode;
  private NodeHandle targetNode;
  /**
   * Both stay null until set, and null is handed to the context as it is.
   */
  private Mapper sourceOrder = null;
  private Mapper targetOrder = null;

  public GroupEdgeRouter(ChainLinker l, EdgeOrderAssigner a, NodeHandle s, NodeHandle t) {
    this.linker = l;
    this.assigner = a;
    this.sourceNode = s;
    this.targetNode = t;
  }

  public void setSourceOrder(Mapper m) {
    this.sourceOrder = m;
  }

  public void setTargetOrder(Mapper m) {
    this.targetOrder = m;
  }

  protected NodeSet routeGroupEdge(Edge2 e, NodeSet list, NodeSet list2) {
    boolean special = EdgeOrderAssigner.debug;
    // Hold the copy edge made for a partnered group at sourceNode or targetNode; after the search
    // they tell whether the path began or ended on that edge.
    Edge2 groupSource = null;
    Edge2 groupTarget = null;

    EdgeContext context = new EdgeContext(linker, assigner);
    context.setSourceOrder(sourceOrder);
    context.setTargetOrder(targetOrder);

    context.build(e, list);
    GraphHandle handle = context.graph();


    int sourceRank = context.rankOf(e.source());
    // The target side uses one rank less than the target node's rank: rank 3 gives 2, and the end
    // node is labelled "E2".
    int targetRank = context.rankOf(e.target()) - 1;


    NodeHandle groupSourceNode = handle.createNode();
    context.setLabel(groupSourceNode, "S" + sourceRank);
    NodeHandle groupTargetNode = handle.createNode();
    context.setLabel(groupTargetNode, "E" + targetRank);


    // Links each helper copy edge to the real edge at the source or target whose group it reaches.
    // It is read to find where the path starts and ends, and it is disposed once routing is done.
    Mapper map = handle.createEdgeMap();

    EdgeCursor ec = e.source().reverseIteratorA();
    while (ec.ok()) {
      Face pc = linker.portConstraint(ec.edge());
      List group = context.groupNodes(ec.edge());


      // The group covers ranks firstIndex up to firstIndex plus size minus one. With firstIndex 2
      // and size 3, rank 4 is covered and picks group.get(2).
      if ( context.firstIndex(pc) <= sourceRank
           && context.firstIndex(pc) + group.size() > sourceRank) {
        NodeHandle groupNode = (NodeHandle) group.get(sourceRank - context.firstIndex(pc));
        Edge2 copy = handle.createEdge(groupSourceNode, groupNode);
        context.setCost(copy, 0.0);
        map.set(copy, ec.edge());

        // At the router's own source node, a partnered group gets a second zero-cost edge to the
        // partner's node at the same position, and the first copy is recorded.
        if (e.source() == sourceNode && context.hasPartner(group)) {

          NodeHandle groupNode1 = (NodeHandle) context.partner(group).get(sourceRank - context.firstIndex(pc));
          groupSource = copy;
          Edge2 copy2 = handle.createEdge(groupSourceNode, groupNode1);
          context.setCost(copy2, 0.0);
          map.set(copy2, ec.edge());
        }
      }
      ec.next();
      if(special){GraphHandle.toggled = !GraphHandle.toggled;break;}
    }

    ec = e.target().reverseIteratorA();
    while (ec.ok()) {
      Face pc = linker.portConstraint(ec.edge());
      List group = context.groupNodes(ec.edge());
      if (context.firstIndex(pc) <= targetRank
           && context.firstIndex(pc) + group.size() > targetRank) {
        NodeHandle groupNode = (NodeHandle) group.get(targetRank - context.firstIndex(pc));
        Edge2 copy = handle.createEdge(groupNode, groupTargetNode);
        context.setCost(copy, 0.0);
        map.set(copy, ec.edge());
        if (e.target() == targetNode && context.hasPartner(group)) {
          NodeHandle groupNode1 = (NodeHandle) context.partner(group).get(targetRank - context.firstIndex(pc));
          groupTarget = copy;
          Edge2 copy2 = handle.createEdge(groupNode1, groupTargetNode);
          context.setCost(copy2, 0.0);
          map.set(copy2, ec.edge());
        }
      }


      ec.next();
      if(special)break;
    }

    // Helper start and end edges have no original edge and are skipped, so c holds only real edges
    // of the path.
    NodeSet chain = Helpers.findPath(handle, groupSourceNode, groupTargetNode, true, context.costs());
    NodeSet c = new NodeSet();
    ec = chain.edges();
    while (ec.ok()) {
      Edge2 chainEdge = context.originalEdge(ec.edge());
      if (chainEdge != null)
        c.add(chainEdge);
      ec.next();
      if(special){break;}
    }

    PathRouter pr = new PathRouter(linker);

    //find the source edge to begin the chain with
    Edge2 orig = (Edge2) map.get(chain.firstEdge());
    // Steps one edge back, cyclically, from the edge the path starts on; the reverse of that
    // neighbour is the edge PathRouter begins with. The target side below is handled the same way.
    ec = e.source().reverseIteratorFrom(orig);
    ec.cyclicPrev();
    orig = ec.edge();
    Edge2 sourceEdge = linker.reverse(orig);

    //find the target edge to end the chain with
    orig = (Edge2) map.get(chain.lastEdge());
    ec = e.target().reverseIteratorFrom(orig);
    ec.cyclicPrev();
    orig = ec.edge();
    Edge2 targetEdge = linker.reverse(orig);

    NodeSet ipListGroup = pr.route(c, sourceEdge, targetEdge, e);
    handle.disposeEdgeMap(map);


    // The new first outgoing edge is the routed first edge, or its reverse when that edge does not
    // start at sourceNode.
    if (chain.firstEdge() == groupSource) {
      Edge2 ce = ipListGroup.firstEdge();
      if (ce.source() == sourceNode) {
        assigner.setFirstOutgoing(sourceNode,ce);
        if(special)         assigner.setFirstOutgoing(sourceNode,linker.reverse(ce));
      }else assigner.setFirstOutgoing(sourceNode,linker.reverse(ce));
    }

    if (chain.lastEdge() == groupTarget) {
      Edge2 ce = ipListGroup.lastEdge();
      if (ce.source() == targetNode) {
        assigner.setFirstIncoming(targetNode,ce);
        if(special)         assigner.setFirstIncoming(targetNode,linker.reverse(ce));
      }else assigner.setFirstIncoming(targetNode, linker.reverse(ce));
    }
    // This runs after the first-edge updates, so the restart uses the port constraint of the
    // updated first outgoing edge.
    linker.reset();
    linker.restart(linker.portConstraint(assigner.firstOutgoing(sourceNode)));

    context.dispose();

    return c;
  }

}
