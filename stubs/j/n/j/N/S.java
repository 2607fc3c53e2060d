// Stand-in for the graph library's grouping service of the GraphML writer (j.n.j.N.S): the group hierarchy of the graph written.
package j.n.j.N;

import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import io.graphml.output.SerializationContext;

public interface S {
  boolean isMovable(SerializationContext ctx, NodeHandle node);

  NodeList2 getChildren(SerializationContext ctx, NodeHandle node);

  NodeHandle getParent(SerializationContext ctx, NodeHandle node);
}
