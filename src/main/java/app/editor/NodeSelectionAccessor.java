/*
 * Presents node selection in a GraphView as a boolean ValueMap, casting each item to NodeHandle
 * and delegating to the view's selection calls.
 */
package app.editor;

import app.reflect.NodeHandle;
import app.util.ValueMap;

final class NodeSelectionAccessor extends ValueMap {
  private GraphView graph;

  NodeSelectionAccessor( GraphView graph ) {
    this.graph = graph;
  }
  public void setBool( Object item, boolean value ) {
    graph.setSelected( (NodeHandle)item, value );
  }

  public boolean getBool( Object item ) {
    return graph.isNodeSelected( (NodeHandle)item );
  }
}
