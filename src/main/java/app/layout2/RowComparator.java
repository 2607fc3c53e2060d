package app.layout2;

import app.reflect.Edge2;
import app.util.DoubleCompare;

import java.util.Comparator;

class RowComparator implements Comparator {
  private final Sequencer sequencer;

  RowComparator(Sequencer sequencer) {
    this.sequencer = sequencer;
  }

  public int compare(Object obj1, Object obj2) {
    Edge2 edge1 = (Edge2)obj1;
    Edge2 edge2 = (Edge2)obj2;
    // The edge index is used as the position in every per-edge array of the sequencer.
    int class1 = edge1.getIndex();
    int class2 = edge2.getIndex();
    int cmp = DoubleCompare.compare(sequencer.edgeClass[class1], sequencer.edgeClass[class2]);
    if (cmp != 0) return cmp;
    int order1 = sequencer.edgeRank[class1];
    int order2 = sequencer.edgeRank[class2];
    // Only a rank above zero counts as ranked. Ranked edges sort before unranked ones, and two
    // ranked edges sort by ascending rank.
    if (order1 > 0) {
      if (order2 > 0) {
        // both ranked, rank order
        cmp = DoubleCompare.compare(order1, order2);
      } else {
        // edge1 ranked first
        cmp = -1;
      }
    } else if (order2 > 0) {
      // edge2 ranked first
      cmp = 1;
    } else {
      // neither ranked:
      //  sort by ascending level on target
      int level1 = sequencer.nodeLevel[edge1.getTarget().getIndex()];
      // For unranked edges the ties are broken by target node level, then weight, then edgeOrder.
      // The edgeOrder step uses the same rule that values above zero come first.
      int level2 = sequencer.nodeLevel[edge2.getTarget().getIndex()];
      cmp = DoubleCompare.compare(level1, level2);
      if (cmp != 0) return cmp;
      //  sort by ascending weight
      cmp = DoubleCompare.compare(sequencer.edgeWeight[class1], sequencer.edgeWeight[class2]);
      if (cmp != 0) return cmp;
      // sort by edge order
      order1 = sequencer.edgeOrder[class1];
      order2 = sequencer.edgeOrder[class2];
      if (order1 > 0) {
        if (order2 > 0) {
          // both are ordered, compare order orders
          cmp = DoubleCompare.compare(order1, order2);
        } else {
          // edge1 is ordered while edge2 is not, edge1 first
          cmp = -1;
        }
      } else if (order2 > 0) {
        // edge2 is ordered while edge1 is not, edge2 first
        cmp = 1;
      } else {
        // neither order applies
        cmp = 0;
      }
    }
    // The result is 0 only when every key ties.
    return cmp;
  }
}
