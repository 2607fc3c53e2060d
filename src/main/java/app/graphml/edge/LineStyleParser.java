/*
 * Collects the x and y of each Point element inside a Line element, in document order, into a
 * point list. getBends and getResult return the same list.
 */
package app.graphml.edge;

import app.geom.Point2;
import app.reflect.PointList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a Line element: its Point children, source end first and target end last.
 */
class LineStyleParser extends ElementParserBase
{
  private PointList bends = new PointList ();

  public void reset ()
  {
    super.reset ();
    // A new list rather than a cleared one, so a list returned for an earlier element keeps its
    // points.
    bends = new PointList ();
  }

  public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    if ("Point".equals (qName))
    {
      // A missing or non-numeric x or y makes parseDouble throw.
      bends.add (new Point2 (Double.parseDouble (atts.getValue ("x")), Double.parseDouble (atts.getValue ("y"))));
    }
    super.startElement (uri, localName, qName, atts);
  }

  public void applyAttributes ()
  {
  }

  public PointList getBends ()
  {
    return bends;
  }

  public Object getResult ()
  {
    return bends;
  }
}
