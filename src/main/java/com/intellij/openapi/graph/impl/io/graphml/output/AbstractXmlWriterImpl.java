/*
 * Forwards the AbstractXmlWriter API to a delegee of type z. Each writer the delegee returns is
 * wrapped as an XmlWriter, so calls can be chained on the result. Only getNamespaceManager returns
 * a different type.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.AbstractXmlWriter;
import com.intellij.openapi.graph.io.graphml.output.GraphMLXmlAttribute;
import com.intellij.openapi.graph.io.graphml.output.XmlNamespaceManager;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;

import j.n.j.N.t;
import j.n.j.N.z;

public abstract class AbstractXmlWriterImpl extends GraphBase implements AbstractXmlWriter
{
  private final z _delegee;

  public AbstractXmlWriterImpl(final z delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public XmlWriter writeAttribute(String _name, String _value)
  {
    // The two-String attribute form calls delegee method t. The two-String writeStartElement
    // already uses j(String, String), and Java cannot have two methods with that same signature.
    return (XmlWriter) GraphBase.wrap(this._delegee.t(_name, _value), XmlWriter.class);
  }

  public XmlWriter writeStartElement(String _prefix, String _localName, String _namespaceUri)
  {
    // This form takes the prefix first, while the two-argument form takes the namespace URI first.
    // Each passes its strings to the delegee in the order received.
    return (XmlWriter) GraphBase.wrap(this._delegee.j(_prefix, _localName, _namespaceUri), XmlWriter.class);
  }

  public XmlWriter writeStartElement(String _namespaceUri, String _localName)
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.j(_namespaceUri, _localName), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String _namespaceUri, String _localName, String _prefix, String _value)
  {
    // The four strings arrive as namespace URI, local name, prefix and value, which is a different
    // order from the prefix-first writeStartElement.
    return (XmlWriter) GraphBase.wrap(this._delegee.j(_namespaceUri, _localName, _prefix, _value), XmlWriter.class);
  }

  public XmlWriter writeEndElement()
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.N(), XmlWriter.class);
  }

  public XmlNamespaceManager getNamespaceManager()
  {
    return (XmlNamespaceManager) GraphBase.wrap(this._delegee.j_5(), XmlNamespaceManager.class);
  }

  public XmlWriter writeAttribute(GraphMLXmlAttribute _attribute)
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.j((j.n.j.N.t) GraphBase.unwrap(_attribute, t.class)), XmlWriter.class);
  }

  /**
   * The double, long and boolean forms all call delegee j, and Java picks one from the declared
   * argument type. For example, an int argument widens to long rather than double, so it reaches
   * the long version.
   */
  public XmlWriter writeAttribute(String _name, double _value)
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.j(_name, _value), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String _name, long _value)
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.j(_name, _value), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String _name, boolean _value)
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.j(_name, _value), XmlWriter.class);
  }
}
