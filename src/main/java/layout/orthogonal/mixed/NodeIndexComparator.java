/*
 * Sorts edges by the index of their source nodes, so edges that share a source compare as equal.
 * The graph and owner are only stored.
 */
package layout.orthogonal.mixed;

import app.mirira.GraphModelBase;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * Compares edges by the indices of their source nodes.
 */
class NodeIndexComparator implements Comparator {
  private final GraphModelBase graph;

  private final MixedLayout owner;


  NodeIndexComparator(MixedLayout owner, GraphModelBase graph) {
    this.owner = owner;
    this.graph = graph;

  }

  public int compare(Object o1, Object o2) {
    Edge2 edge1 = (Edge2) o1;
    NodeHandle source1 = edge1.source();

    Edge2 edge2 = (Edge2) o2;
    NodeHandle source2 = edge2.source();

    int index1 = source1.index();
    int index2 = source2.index();

    return DoubleCompare.compare(index1, index2);
  }
}
