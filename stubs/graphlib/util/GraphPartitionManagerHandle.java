// Stand-in for the graph library's partition manager (readable twin of its obfuscated name): hides and shows the
// nodes whose partition key the data provider gives.
package graphlib.util;

import graphlib.base.DataProviderHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;

import java.util.Objects;

public class GraphPartitionManagerHandle extends GraphHiderHandle {
  private DataProviderHandle partitions;

  public GraphPartitionManagerHandle(GraphHandle graph) {
    super(graph);
  }

  public void initPartitions(DataProviderHandle partitionData) {
    partitions = partitionData;
  }

  public void hidePartition(Object partitionKey) {
    for (NodeCursorHandle nc = getGraph().nodes(); nc.j_7(); nc.q()) {
      if (Objects.equals(partitions.get(nc.node()), partitionKey)) hide(nc.node());
    }
  }

  public void unhidePartition(Object partitionKey) {
    for (NodeCursorHandle nc = hiddenNodes(); nc.j_7(); nc.q()) {
      if (Objects.equals(partitions.get(nc.node()), partitionKey)) unhideNode(nc.node(), true);
    }
  }

  /** Shows the partition alone. */
  public void displayPartition(Object partitionKey) {
    for (NodeCursorHandle nc = getGraph().nodes(); nc.j_7(); nc.q()) {
      if (!Objects.equals(partitions.get(nc.node()), partitionKey)) hide(nc.node());
    }
    unhidePartition(partitionKey);
  }
}
