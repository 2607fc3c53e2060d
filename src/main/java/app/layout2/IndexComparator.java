/*
 * Orders nodes by passing the sequencer's node order entries at each node's index to
 * DoubleCompare; the array is fetched anew on every comparison.
 */
package app.layout2;

import app.reflect.NodeHandle;
import app.util.DoubleCompare;

import java.util.Comparator;

class IndexComparator implements Comparator {
  private final Sequencer sequencer;

  IndexComparator(Sequencer sequencer) {
    this.sequencer = sequencer;
  }

  public int compare(Object obj1, Object obj2) {
    return DoubleCompare.compare(Sequencer.getNodeOrder(sequencer)[((NodeHandle)obj1).getIndex()],
                                 Sequencer.getNodeOrder(sequencer)[((NodeHandle)obj2).getIndex()]);
  }
}
