package app.layout2;

import app.reflect.Edge2;
import app.util.DoubleCompare;

import java.util.Comparator;

class EdgeOrderComparator2 implements Comparator {




  private final LayoutState layoutState;

  EdgeOrderComparator2(LayoutState layoutState) {
    this.layoutState = layoutState;
  }

  /**
   * The keys are applied in turn: layer index, group size, target port order, port side, then node
   * weight. All arrays except portOrder are indexed by the edge's layer index.
   */
  public int compare(Object a, Object b) {
    int ia;
    int ib;
    Edge2 aE = (Edge2) a;
    Edge2 bE = (Edge2) b;

    // order by layer index first
    int acc = DoubleCompare.compare(layoutState.layerIndex[ia = aE.getIndex()],
                                    layoutState.layerIndex[ib = bE.getIndex()]);
    if (acc != 0) return acc;

    // order edges according to node groups
    int a1 = layoutState.groupSize[ia];
    int b1 = layoutState.groupSize[ib];
    // Edges with a positive group size come before those without, and smaller groups come first.
    if (a1 > 0) {
      if (b1 > 0) {
        return DoubleCompare.compare(a1, b1);
      } else {
        return -1;
      }
    } else {
      if (b1 > 0) {
        return 1;
      }
    }

    //order edges according to their ports on the node
    int i2 = layoutState.portOrder[aE.getTarget().getIndex()];
    int j2 = layoutState.portOrder[bE.getTarget().getIndex()];
    int port = DoubleCompare.compare(i2,j2);
    if (port!=0)
        return port;


    // otherwise order by port side
    int i1 = DoubleCompare.compare(layoutState.portSide[ia], layoutState.portSide[ib]);
    if (i1 != 0) return i1;

    // edges with a positive weight come first
    int w1 = layoutState.nodeWeights[ia];
    int w2 = layoutState.nodeWeights[ib];
    // Positive weights come first, smaller ones first; edges that are equal on every key compare
    // as 0.
    if (w1 > 0) {
      if (w2 > 0) {
        return DoubleCompare.compare(w1, w2);
      }
      return -1;
    } else {
        if (w2 > 0) {
        return 1;
      }
    }
    return 0;
  }
}
