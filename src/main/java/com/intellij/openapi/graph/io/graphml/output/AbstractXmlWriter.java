/*
 * Streaming XML writer contract. Every method except getNamespaceManager returns an XmlWriter, so
 * calls can chain. Attribute overloads accept String, double, long, boolean or a
 * GraphMLXmlAttribute.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface AbstractXmlWriter
{
  XmlWriter writeAttribute(String _name, String _value);
  /**
   * The namespace URI comes last here, after prefix and local name, but first in the two-argument
   * overload below; swapping them compiles silently.
   */
  XmlWriter writeStartElement(String _prefix, String _localName, String _namespaceUri);
  XmlWriter writeStartElement(String _namespaceUri, String _localName);
  XmlWriter writeAttribute(String _namespaceUri, String _localName, String _prefix, String _value);
  XmlWriter writeEndElement();
  XmlNamespaceManager getNamespaceManager();
  XmlWriter writeAttribute(GraphMLXmlAttribute _attribute);
  XmlWriter writeAttribute(String _name, double _value);
  XmlWriter writeAttribute(String _name, long _value);
  XmlWriter writeAttribute(String _name, boolean _value);
}
