package io.graphml.output;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.Writer;

/**
 * Builds the document element by element on the JDK's DOM and writes it out on flush.
 */
public class XmlWriter
{
  private final Writer out;
  private final Document document;
  private Node current;

  public XmlWriter(Writer out) throws WriteException
  {
    this.out = out;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      document = factory.newDocumentBuilder().newDocument();
    }
    catch (Exception e)
    {
      throw new WriteException(e.toString());
    }
    current = document;
  }

  public void startElement(String name, String ns)
  {
    startElement(null, name, ns);
  }

  public void startElement(String prefix, String name, String ns)
  {
    current = current.appendChild(document.createElementNS(ns, prefix == null ? name : prefix + ":" + name));
  }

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
    current = current.getParentNode();
  }

  public void flush() throws WriteException
  {
    try
    {
      javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(document), new StreamResult(out));
      out.flush();
    }
    catch (Exception e)
    {
      throw new WriteException(e.toString());
    }
  }
}
