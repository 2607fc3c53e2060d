/*
 * Wraps a core layouter so that, for graphs with grouping information, each node is tied to its
 * parent node by a temporary edge while the core layouter runs. Both methods map node ids to
 * nodes, add an edge from every node whose parent id resolves to a node, call the core layouter,
 * and then remove every added edge. Without grouping information they delegate directly. With no
 * core layouter, canLayout reports true and doLayout does nothing.
 */
package layout.grouping;

import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout stage that, for graphs with grouping information, temporarily
 * connects each node to its parent node while the core Layouter runs.
 */
public class GroupingLayouter extends AbstractLayoutStage {

  public boolean canLayout(final GraphModelBase graph) {
    boolean lI = Grouping.guard;
    boolean res = true;
    // check if graph has grouping information
    if (Grouping.appliesTo(graph)) {
      Layouter layouter = this.getCoreLayouter();
      if (null == layouter) {
        return(res);
      }
      DataMap nodeIdDP = graph.getDataMap(GroupingKeys.nodeIdKey);
      DataMap parentNodeIdDP = graph.getDataMap(GroupingKeys.parentNodeIdKey);
      // HashMap keeps the last node stored for a repeated id, so such an id later resolves to the
      // node visited last.
      Map ids = new HashMap();
      NodeCursorHandle nc = graph.nodes();
      while (nc.ok()) {
        NodeHandle n = nc.node();
        ids.put(nodeIdDP.get(n), n);
        nc.next();
        if (lI) {
          return(res);
        }
      }
      // temporary edges from each node to its parent
      ArrayList addEs = new ArrayList(graph.nodeCount());
      nc = graph.nodes();
      while (true) {
        if (nc.ok()) {
          NodeHandle n = nc.node();
          Object pId = parentNodeIdDP.get(n);
          if (lI) {
            break;
          }
          // A node without a parent id, or whose parent id matches no node, gets no temporary
          // edge.
          if (pId != null) {
            NodeHandle parent = (NodeHandle)ids.get(pId);
            if (parent != null) {
              // The edge runs from child to parent and is kept in addEs so it can be removed after
              // the check.
              addEs.add(graph.createEdge(n, parent));
            }
          }
          nc.next();
          if (!lI) {
            continue;
          }
        }
        // The core layouter is asked while the parent edges exist, so its answer covers the graph
        // with those links.
        res &= layouter.canLayout(graph);
        break;
      }
      // Removing each recorded edge restores the original edge set before the result is returned.
      int i = 0;
      do {
        if (i >= addEs.size()) {
          return(res);
        }
        graph.removeEdge((Edge2)addEs.get(i));
        i++;
      } while (!lI);
    }

    // Reached when the graph carries no grouping information.
    Layouter layouter = this.getCoreLayouter();
    if( null != layouter ) {
      res = layouter.canLayout(graph);
    }
    return(res);
  }

  public void doLayout(final GraphModelBase graph) {
    boolean lI = Grouping.guard;
    // check if graph has grouping information
    if (Grouping.appliesTo(graph)) {
      Layouter layouter = this.getCoreLayouter();
      if (null == layouter) {
        return;
      }
      DataMap nodeIdDP = graph.getDataMap(GroupingKeys.nodeIdKey);
      DataMap parentNodeIdDP = graph.getDataMap(GroupingKeys.parentNodeIdKey);
      Map ids = new HashMap();
      NodeCursorHandle nc = graph.nodes();
      while (nc.ok()) {
        NodeHandle n = nc.node();
        ids.put(nodeIdDP.get(n), n);
        nc.next();
        if (lI) {
          return;
        }
      }
      // temporary edges from each node to its parent
      ArrayList addEs = new ArrayList(graph.nodeCount());
      nc = graph.nodes();
      while (true) {
        if (nc.ok()) {
          NodeHandle n = nc.node();
          Object pId = parentNodeIdDP.get(n);
          if (lI) {
            break;
          }
          if (pId != null) {
            NodeHandle parent = (NodeHandle)ids.get(pId);
            if (parent != null) {
              addEs.add(graph.createEdge(n, parent));
            }
          }
          nc.next();
          if (!lI) {
            continue;
          }
        }
        // The core layout runs while each child is still connected to its resolved parent.
        layouter.doLayout(graph);
        break;
      }
      // The temporary edges are removed only after the core layout has finished.
      int i = 0;
      do {
        if (i >= addEs.size()) {
          return;
        }
        graph.removeEdge((Edge2)addEs.get(i));
        i++;
      } while (!lI);
    }

    Layouter layouter = this.getCoreLayouter();
    if( null != layouter ) {
      layouter.doLayout(graph);
    }
  }
}
