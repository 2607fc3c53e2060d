/*
 * Writes an edge's "id" attribute during export as one link in a chain of element writers. Only
 * edges that the view's tree model marks as representative get the attribute. Each such edge also
 * adds an entry with its source and target context ids to the shared writer context. Every
 * element, whether written or not, is then passed on to the next writer.
 */
package app.graphml.edge;

import app.editor.GraphView;
import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.io.IOException;

public class EdgeIdWriter implements ElementWriter
{
  private WriterContext  context;
  private ElementWriter next;

  public EdgeIdWriter (final ElementWriter next, final WriterContext ctx)
  {
    this.next = next;
    this.context = ctx;
  }

  public void write (final Object element, final AttributeSink sink) throws IOException
  {
    Edge2 edge       = (Edge2)element;
    GraphView   view = (GraphView)edge.getGraph();

    GraphTreeModel t = GraphTreeModel.forView(view);

    // A view without a tree model gives null here, so no id is written for its edges.
    if (t != null && t.isRepresentative(edge))
    {
      NodeHandle source = t.getRealSource(edge);
      String sourceContext = context.getContextId(view, source, t);
      NodeHandle target = t.getRealTarget(edge);
      String targetContext = context.getContextId(view, target, t);
      int id = edge.getId();

      EdgeIdEntry id_entry =
        new EdgeIdEntry(sourceContext, targetContext, id);

      sink.writeAttribute("id", id);
      context.getEdgeIdEntries().add(id_entry);
    }
    if (next != null)
    {
      next.write(element, sink);
    }
  }
}
