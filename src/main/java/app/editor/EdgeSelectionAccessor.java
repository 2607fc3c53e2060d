/*
 * Presents edge selection in a GraphView as a boolean ValueMap, casting each item to Edge2 and
 * delegating to the view's selection calls.
 */
package app.editor;

import app.reflect.Edge2;
import app.util.ValueMap;

final class EdgeSelectionAccessor extends ValueMap {
  private GraphView graph;

  EdgeSelectionAccessor( GraphView graph ) {
    this.graph = graph;
  }
  public void setBool( Object item, boolean value ) {
    graph.setSelected( (Edge2)item, value );
  }

  public boolean getBool( Object item ) {
    return graph.isEdgeSelected( (Edge2)item );
  }
}
