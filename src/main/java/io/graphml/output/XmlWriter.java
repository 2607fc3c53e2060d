package io.graphml.output;

import j.n.j.GraphMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.Writer;

/**
 * Builds the document element by element on the JDK's DOM and writes it out on flush. It is the
 * graph library's XML writer, so it is a j.n.j.N.g.
 */
public class XmlWriter extends j.n.j.N.g
{
  private final Writer out;
  private final Document document;
  private Node current;

  public XmlWriter(Writer out) throws WriteException
  {
    this.out = out;
    try
    {
      document = GraphMLDocument.newDocument();
    }
    catch (IOException e)
    {
      throw new WriteException(e.toString());
    }
    // Starts at the document itself, so the first startElement creates the root element.
    current = document;
  }

  public void startElement(String name, String ns)
  {
    startElement(null, name, ns);
  }

  public void startElement(String prefix, String name, String ns)
  {
    // Appends the new element under the current node and descends into it. A null prefix gives the
    // bare name, otherwise "prefix:name"; in both cases the element is in namespace ns.
    current = current.appendChild(document.createElementNS(ns, prefix == null ? name : prefix + ":" + name));
  }

  /**
   * Call only while an element is open: at the top level current is the document, and the cast
   * fails.
   */
  public void writeAttribute(String name, String value)
  {
    ((Element)current).setAttribute(name, value);
  }

  public void writeAttribute(String name, double value)
  {
    writeAttribute(name, Double.toString(value));
  }

  public void endElement()
  {
    // Climbs one level. Each call must pair with an earlier startElement.
    current = current.getParentNode();
  }

  public void flush() throws WriteException
  {
    try
    {
      GraphMLDocument.print(document, out);
    }
    catch (IOException e)
    {
      throw new WriteException(e.toString());
    }
  }
}
