/*
 * Parses one XML element from SAX events, tracking how deeply nested the current event is below
 * that element. At depth 0 it resets and records the element's own attributes. Deeper elements
 * whose name has a registered child parser are handed to that parser, with every event, until that
 * element closes; then childParsed is called. When the element itself closes, applyAttributes
 * runs.
 */
package app.graphml.edge;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one XML element and its content from SAX events: the element's attributes go to
 * handleAttribute, child elements with a registered child parser go to that parser (childParsed
 * tells when one is done), and applyAttributes runs when the element ends.
 */
public abstract class ElementParserBase extends DefaultHandler
{
  /**
   * Keyed by qualified name; a repeated name keeps the last value.
   */
  protected final Map attributes = new HashMap();
  /**
   * A later addChildParser with the same name replaces the earlier parser.
   */
  private final Map children = new HashMap();
  private ElementParserBase active;
  /**
   * The depth at which the active child's element opened; the child is done when depth drops back
   * to it.
   */
  private int activeDepth;
  /**
   * Number of open elements in this parser; 0 before and after its own element.
   */
  private int depth;

  public void addChildParser (String name, ElementParserBase parser)
  {
    children.put (name, parser);
  }

  public void handleAttribute (String name, String value)
  {
    attributes.put (name, value);
  }

  /** A child element of the given name starts. */
  public void startElement (String name)
  {
  }

  public void reset ()
  {
    attributes.clear ();
  }

  public void childParsed (ElementParserBase parser)
  {
  }

  public abstract void applyAttributes ();

  public abstract Object getResult ();

  public String getAttribute (String name)
  {
    return (String)attributes.get (name);
  }

  /**
   * An absent attribute gives false.
   */
  public boolean getBoolean (String name)
  {
    return Boolean.parseBoolean (getAttribute (name));
  }

  public double getFloat (String name)
  {
    String value = getAttribute (name);
    // An absent attribute gives 0; a non-numeric value throws NumberFormatException.
    return value == null ? 0 : Double.parseDouble (value);
  }

  public int getInt (String name, int otherwise)
  {
    String value = getAttribute (name);
    return value == null ? otherwise : Integer.parseInt (value);
  }

  public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    if (active != null)
    {
      active.startElement (uri, localName, qName, atts);
    }
    else if (depth == 0)
    {
      reset ();
      for (int i = 0; i < atts.getLength (); i++)
      {
        handleAttribute (atts.getQName (i), atts.getValue (i));
      }
    }
    else
    {
      // Called for every descendant start outside an active child, whether or not a parser is
      // registered for it.
      startElement (qName);
      active = (ElementParserBase)children.get (qName);
      if (active != null)
      {
        // Recorded before the increment below. Example: the own element opens at depth 0, making
        // depth 1; a child opens at depth 1 (activeDepth 1), making depth 2; its end brings depth
        // back to 1, which completes the child.
        activeDepth = depth;
        active.startElement (uri, localName, qName, atts);
      }
    }
    depth++;
  }

  public void endElement (String uri, String localName, String qName) throws SAXException
  {
    // Decremented first so that depth equals its value at the matching start.
    depth--;
    if (active != null)
    {
      active.endElement (uri, localName, qName);
      if (depth == activeDepth)
      {
        // The child has already run applyAttributes in its own endElement, so its result is
        // complete when childParsed sees it.
        ElementParserBase done = active;
        active = null;
        childParsed (done);
      }
    }
    else if (depth == 0)
    {
      applyAttributes ();
    }
  }
}
