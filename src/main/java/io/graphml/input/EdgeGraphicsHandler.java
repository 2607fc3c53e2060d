/*
 * Selects elements whose type attribute marks them as edge graphics and parses their first element
 * child as an EdgePath through the parse context. EdgeGraphicsProcessor decides when it is used.
 */
package io.graphml.input;

import j.n.j.t.ElementHandler;
import j.n.j.t.ElementKind;
import j.n.j.t.ParseContext;
import j.n.j.t.ParseException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class EdgeGraphicsHandler extends ElementHandler
{
  public EdgeGraphicsHandler()
  {
    super(ElementKind.baseClass);
    setAllowMissing(false);
  }

  public boolean matches(final Element elementToParse)
  {
    String type = null;
    final NamedNodeMap nnm = elementToParse.getAttributes();
    for (int i = 0; i < nnm.getLength(); i++)
    {
      final Node attribute = nnm.item(i);
      // The attribute name is compared after lowercasing but the value exactly, so an upper-case
      // attribute name still matches while the value "EdgeGraphics" does not; the first such
      // attribute decides.
      if ("yfiles.type".equals(attribute.getNodeName().toLowerCase()))
      {
        type = attribute.getNodeValue();
        break;
      }
    }
    return (type != null && ("edgegraphics".equals(type)));
  }

  protected Object parseChild(final ParseContext ctx, final Node child) throws ParseException
  {
    for (Node n = child.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
      {
        // Only the first element child is parsed; any later siblings are ignored, and null is
        // returned when there is none.
        return ctx.parse(ctx, n, edgePathClass == null ? (edgePathClass = classForName("app.mirira.EdgePath")) : edgePathClass);
      }
    }
    return null;
  }

  protected void onChildResult(final ParseContext ctx, final Object result, final Object next)
  {
    // noop
  }

  public void onComplete(final ParseContext ctx)
  {
    // noop
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException nope) {
      throw new NoClassDefFoundError(nope.getMessage());
    }
  }

  static Class edgePathClass;
}
