package io.graphml.input;

import app.geom.Dimension2;
import app.geom.Point2;
import io.graphml.output.XmlWriter;
import app.mirira.NodeSize;
import app.mirira.EdgePath;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Geometry-related helper methods that read and write node bounds and edge paths.
 */
public class GeometryIO
{
  private GeometryIO()
  {
  }

  /**
   * Reads the bounds of a node from the attributes of the given XML node.
   * @param n the XML node
   * @param nb the node bounds
   */
  public static void readNodeBounds(final Node n, final NodeSize nb)
  {
    // The current bounds serve as defaults, so an attribute that is missing leaves that value
    // unchanged.
    double x = nb.getX();
    double y = nb.getY();
    double width = nb.getWidth();
    double height = nb.getHeight();
    final NamedNodeMap nnm = n.getAttributes();
    final Node ndX = nnm.getNamedItem("x");
    if (ndX != null)
    {
      // A value that is not a number throws NumberFormatException.
      x = Double.parseDouble(ndX.getNodeValue());
    }
    final Node ndY = nnm.getNamedItem("y");
    if (ndY != null)
    {
      y = Double.parseDouble(ndY.getNodeValue());
    }
    final Node ndW = nnm.getNamedItem("width");
    if (ndW != null)
    {
      width = Double.parseDouble(ndW.getNodeValue());
    }
    final Node ndH = nnm.getNamedItem("height");
    if (ndH != null)
    {
      height = Double.parseDouble(ndH.getNodeValue());
    }
    // The size is set before the location, and each only when it changed, so the node is not
    // modified needlessly.
    if (width != nb.getWidth() || height != nb.getHeight())
    {
      nb.setSize(width, height);
    }
    if (x != nb.getX() || y != nb.getY())
    {
      nb.setLocation(x, y);
    }
  }

  /**
   * Reads an edge path from the specified XML node.
   */
  public static void readEdgePath(final Node n, final EdgePath edgePath)
  {
    // Unlike the node bounds, missing endpoint coordinates default to 0, not to the path's current
    // values.
    double sx = 0;
    double sy = 0;
    double tx = 0;
    double ty = 0;
    final NamedNodeMap nnm = n.getAttributes();
    final Node ndSX = nnm.getNamedItem("sx");
    if (ndSX != null)
    {
      sx = Double.parseDouble(ndSX.getNodeValue());
    }
    final Node ndSY = nnm.getNamedItem("sy");
    if (ndSY != null)
    {
      sy = Double.parseDouble(ndSY.getNodeValue());
    }
    final Node ndTX = nnm.getNamedItem("tx");
    if (ndTX != null)
    {
      tx = Double.parseDouble(ndTX.getNodeValue());
    }
    final Node ndTY = nnm.getNamedItem("ty");
    if (ndTY != null)
    {
      ty = Double.parseDouble(ndTY.getNodeValue());
    }
    // The endpoints are set first; bends are then appended in document order.
    edgePath.setSourceOffset(new Point2(sx, sy));
    edgePath.setTargetOffset(new Point2(tx, ty));

    final NodeList childNodes = n.getChildNodes();
    if (childNodes != null)
    {
      for (int i = 0; i < childNodes.getLength(); ++i)
      {
        final Node child = childNodes.item(i);
        if (child.getNodeType() == Node.ELEMENT_NODE)
        {
          // Only element children named Point become bends; other elements and text are skipped.
          if ("Point".equals(child.getLocalName()))
          {
            final Point2 p = readPoint(child);
            edgePath.addBend(p.getX(), p.getY());
          }
        }
      }
    }
  }

  static Point2 readPoint(final Node n)
  {
    // A missing x or y defaults to 0.
    double x = 0;
    double y = 0;
    final NamedNodeMap nnm = n.getAttributes();
    final Node ndX = nnm.getNamedItem("x");
    if (ndX != null)
    {
      x = Double.parseDouble(ndX.getNodeValue());
    }
    final Node ndY = nnm.getNamedItem("y");
    if (ndY != null)
    {
      y = Double.parseDouble(ndY.getNodeValue());
    }
    return new Point2(x, y);
  }

  /**
   * Writes the location and size of a node as a Geometry element.
   * @param writer the writer
   * @param nb the node bounds
   */
  public static void writeNodeBounds(final XmlWriter writer, final NodeSize nb)
  {
    // The location is written before the size, both as attributes of one Geometry element.
    writer.startElement("Geometry", "http://www.vendor.example/xml/graphml");
    writePointCoords(new Point2(nb.getX(), nb.getY()), writer);
    writeSize(new Dimension2(nb.getWidth(), nb.getHeight()), writer);
    writer.endElement();
  }

  public static void writeEdgePath(final XmlWriter writer, final EdgePath edgePath)
  {
    // A null path writes nothing, not even the Path element.
    if (edgePath == null)
    {
      return;
    }
    final Point2 src = edgePath.getSourceOffset();
    final Point2 tgt = edgePath.getTargetOffset();
    writer.startElement("Path", "http://www.vendor.example/xml/graphml");
    // Each point is written as x and y attributes.
    writer.writeAttribute("sx", src.getX());
    writer.writeAttribute("sy", src.getY());
    writer.writeAttribute("tx", tgt.getX());
    writer.writeAttribute("ty", tgt.getY());
    for (int i = 0; i < edgePath.bendCount(); ++i)
    {
      writeNamedPoint(writer, "Point", edgePath.getBend(i));
    }
    writer.endElement();
  }


  /**
   * Writes the coordinates of the specified point as an element with the
   * specified name.
   */
  private static void writeNamedPoint(
      final XmlWriter writer,
      final String elementName,
      final Point2 p)
  {
    if (p == null)
    {
      return;
    }
    writer.startElement(elementName, "http://www.vendor.example/xml/graphml");
    writePointCoords(p, writer);
    writer.endElement();
  }

  /**
   * Writes the coordinates of the specified point as x and y attributes.
   */
  private static void writePointCoords(final Point2 p, final XmlWriter writer)
  {
    if (p != null)
    {
      writer.writeAttribute("x", p.getX());
      writer.writeAttribute("y", p.getY());
    }
  }

  /**
   * Writes the specified size as width and height attributes.
   */
  private static void writeSize(final Dimension2 d, final XmlWriter writer)
  {
    if (d != null)
    {
      writer.writeAttribute("width", d.getWidth());
      writer.writeAttribute("height", d.getHeight());
    }
  }

}
