/*
 * Fluent XML writer: most write methods return the writer so calls chain, while writeEndDocument
 * returns nothing and flushDocument may throw any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.output;

import org.w3c.dom.DocumentFragment;

public interface XmlWriter
{
  XmlWriter writeComment(String data);
  void writeEndDocument();
  XmlWriter writeStartElement(String elementName, String prefix, String namespace);
  XmlWriter writeStartElement(String elementName, String namespace);
  XmlWriter writeAttribute(String name, String prefix, String namespace, String value);
  XmlWriter writeDocumentFragment(DocumentFragment fragment);
  XmlWriter writeProcessingInstruction(String data, String target);
  XmlWriter writeCData(String data);
  XmlWriter writeEndElement();
  XmlWriter writeStartDocument();
  void flushDocument() throws java.lang.Throwable;
  /**
   * Returns the XmlNamespaceManager whose scopes hold prefix mappings.
   */
  XmlNamespaceManager getNamespaceManager();
  XmlWriter writeText(String text);
  XmlWriter writeAttribute(String name, String value);
  /**
   * Attributes can also be given as a GraphMLXmlAttribute or as double, long or boolean values.
   */
  XmlWriter writeAttribute(GraphMLXmlAttribute xmlAttribute);
  XmlWriter writeAttribute(String name, double value);
  XmlWriter writeAttribute(String name, long value);
  XmlWriter writeAttribute(String name, boolean flag);
}
