// Stand-in for the graph library's class graphengine.view.Graph2DFactoryHandle (readable twin of an obfuscated name).
package graphengine.view;

import graphengine.base.GraphHandle;
import graphengine.base.NodeHandle;

public class Graph2DFactoryHandle {
  public Object createGraph(Object p0) {
    throw new UnsupportedOperationException();
  }

  public Object createNode(GraphHandle p0, Object p1) {
    throw new UnsupportedOperationException();
  }

  public Object createEdge(GraphHandle p0, NodeHandle p1, NodeHandle p2, Object p3) {
    throw new UnsupportedOperationException();
  }
}
