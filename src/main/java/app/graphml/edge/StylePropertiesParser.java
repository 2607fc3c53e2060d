/*
 * Gathers name and value pairs from property elements inside the element, on top of an optional
 * initial map, and copies them into a custom configuration's style properties through applyTo.
 */
package app.graphml.edge;

import app.editor.CustomConfiguration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a styleproperties element: its property children, each a name and a value, handed to a
 * custom configuration by applyTo.
 */
class StylePropertiesParser extends ElementParserBase
{
  private final ElementParserBase owner;
  /**
   * Insertion order is kept; a repeated name keeps its first position and takes the later value.
   */
  private final Map<String, String> properties = new LinkedHashMap<> ();

  StylePropertiesParser (ElementParserBase owner, Map<String, String> initial)
  {
    this.owner = owner;
    if (initial != null)
    {
      // reset does not clear these entries, so pairs build up over every element this instance
      // reads.
      properties.putAll (initial);
    }
  }

  public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    if ("property".equals (qName))
    {
      properties.put (atts.getValue ("name"), atts.getValue ("value"));
    }
    super.startElement (uri, localName, qName, atts);
  }

  public void applyAttributes ()
  {
  }

  public void applyTo (CustomConfiguration c)
  {
    // Overwrites any style property of the same name already in the configuration.
    c.getStyleProperties ().putAll (properties);
  }

  public Object getResult ()
  {
    return properties;
  }
}
