package layout.organic;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;

import java.util.List;

public interface NeighborProvider {
  /**
   * Determines a neighborhood for the specified layout node.
   *
   * @param graph     The graph
   * @param n         A {@link NodeHandle} specifying the layout node
   * @return The neighborhood of n.
   */
  List findNeighbors(GraphModelBase graph, NodeHandle n);
}
