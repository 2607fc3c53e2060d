/*
 * Reads and writes node bounds for GraphML. Reading fills the box of the node being read from its
 * Geometry children, and writing wraps the bounds in one element named by the subclass's prefix,
 * name and namespace.
 */
package io.graphml.input;

import io.graphml.output.Handler;
import io.graphml.output.SerializationRequest;
import io.graphml.output.WriteException;
import j.n.j.t.ParseException;
import j.n.j.t.ReadEvent;
import j.n.j.t.ReadHandler;
import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import app.reflect.NodeHandle;

import org.w3c.dom.Node;

/**
 * The node counterpart of AbstractPathSerializer: writes a node's bounds as a Geometry element inside
 * the wrapper element, and reads them back into the box of the node being read.
 */
public abstract class AbstractNodeSerializer implements ReadHandler, Handler
{
  public abstract String getElementName();

  public abstract String getNamespace();

  public abstract String getPrefix();

  public void handle(final ReadEvent event) throws ParseException
  {
    final Node n = event.getNode();
    final Object root = event.getContext().getRoot();
    // Acts only on NodeSize reads for a node of a GraphModelBase graph; other events pass
    // untouched.
    if (event.getType() == NodeSize.class && root instanceof NodeHandle && event.getContext().getGraph() instanceof GraphModelBase)
    {
      final NodeSize box = ((GraphModelBase)event.getContext().getGraph()).getNodeBox((NodeHandle)root);
      for (Node next = n.getFirstChild(); next != null; next = next.getNextSibling())
      {
        // Children in other namespaces or with other names are skipped.
        if (getNamespace().equals(next.getNamespaceURI()) && "Geometry".equals(next.getLocalName()))
        {
          GeometryIO.readNodeBounds(next, box);
        }
      }
      // The box is set as the result even when no Geometry child was found.
      event.setPath(box);
    }
  }

  public void handle(final SerializationRequest req) throws WriteException
  {
    if (req.getObject() instanceof NodeSize)
    {
      req.getWriter().startElement(getPrefix(), getElementName(), getNamespace());
      GeometryIO.writeNodeBounds(req.getWriter(), (NodeSize)req.getObject());
      req.getWriter().endElement();
      // Marks the request handled so that later handlers leave it alone.
      req.setHandled(true);
    }
  }
}
