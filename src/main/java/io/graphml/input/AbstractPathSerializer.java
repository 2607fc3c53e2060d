/*
 * Reads and writes an edge's path geometry for GraphML, leaving the wrapping element name,
 * namespace and prefix to subclasses. On input, handle(ReadEvent) claims events asking for
 * EdgePath on an element node, gets the target object from getOrCreatePath, fills it from matching
 * Path children through readPath and GeometryIO, then sets it on the event. On output,
 * handle(SerializationRequest) writes the subclass's element around the Path element that
 * GeometryIO produces.
 */
package io.graphml.input;

import io.graphml.output.Handler;
import io.graphml.output.SerializationContext;
import io.graphml.output.SerializationRequest;
import io.graphml.output.WriteException;
import io.graphml.output.XmlWriter;
import j.n.j.t.ParseContext;
import j.n.j.t.ParseException;
import j.n.j.t.ReadEvent;
import j.n.j.t.ReadHandler;
import app.mirira.DefaultEdgeStyle;
import app.mirira.GraphModelBase;
import app.mirira.EdgePath;
import app.reflect.Edge2;
import app.reflect.GraphHandle;

import org.w3c.dom.Node;

public abstract class AbstractPathSerializer implements ReadHandler, Handler
{
  public abstract String getElementName();

  public abstract String getNamespace();

  public abstract String getPrefix();

  protected AbstractPathSerializer()
  {
  }

  /**
   * Only reacts to requests for the EdgePath type on an element node; anything else is left to other
   * handlers.
   */
  public void handle(final ReadEvent event) throws ParseException
  {
    final Class type = event.getType();
    final Node n = event.getNode();
    // The EdgePath class is resolved once by name and cached in pathClass; the test is by
    // identity, so an event whose type is a subclass of EdgePath is not claimed.
    if (type == (pathClass == null ? (pathClass = classForName("app.mirira.EdgePath")) : pathClass) && n.getNodeType() == Node.ELEMENT_NODE)
    {
      final ParseContext p = event.getContext();
      final EdgePath edgePath = getOrCreatePath(p);
      readPath(edgePath, n, p);
      event.setPath(edgePath);
    }
  }

  void readPath(final EdgePath edgePath, final Node n, final ParseContext p)
  {
    final String ns = getNamespace();
    for (Node next = n.getFirstChild(); next != null; next = next.getNextSibling())
    {
      if (next.getNodeType() == Node.ELEMENT_NODE)
      {
        // A child without a namespace URI never matches. Every matching Path child is read into
        // the same object: with two of them, the second's offsets replace the first's and its
        // bends are added after the first's.
        if (ns.equals(next.getNamespaceURI()))
        {
          if ("Path".equals(next.getLocalName()))
          {
            GeometryIO.readEdgePath(next, edgePath);
          }
        }
      }
    }
  }

  EdgePath getOrCreatePath(final ParseContext p)
  {
    final Object root = p.getRoot();
    final GraphHandle g = p.getGraph();
    if (root instanceof Edge2 && g instanceof GraphModelBase)
    {
      // The model's existing path for this edge is filled in place; any other root or graph gets a
      // fresh DefaultEdgeStyle instead.
      return ((GraphModelBase)g).getEdgePath((Edge2)root);
    }
    else
    {
      return new DefaultEdgeStyle();
    }
  }

  /**
   * Claims any EdgePath object and marks the request handled, so no handler after this one is tried.
   */
  public void handle(final SerializationRequest req) throws WriteException
  {
    final Object item = req.getObject();
    if (item instanceof EdgePath)
    {
      final EdgePath path = (EdgePath)item;
      writePath(path, req.getWriter(), req.getContext());
      req.setHandled(true);
    }
  }

  void writePath(final EdgePath edgePath, final XmlWriter writer, final SerializationContext ctx)
  {
    writer.startElement(getPrefix(), getElementName(), getNamespace());
    GeometryIO.writeEdgePath(writer, edgePath);
    writer.endElement();
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException nope) {
      throw new NoClassDefFoundError(nope.getMessage());
    }
  }

  static Class pathClass;
}
