/*
 * Adapts the XmlWriter interface onto a delegee of type g by forwarding each call to it. Arguments
 * that are API objects are converted with GraphBase.unwrap into the delegee's own types. Results
 * are converted back with GraphBase.wrap and cast to XmlWriter or XmlNamespaceManager, so write
 * calls can be chained. The class has no state beyond the delegee, which it also hands to
 * GraphBase. Any required order between start, end and flush calls is enforced, if at all, by the
 * delegee and not here.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.GraphMLXmlAttribute;
import com.intellij.openapi.graph.io.graphml.output.XmlNamespaceManager;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;

import j.n.j.N.g;
import j.n.j.N.t;

import org.w3c.dom.DocumentFragment;

public class XmlWriterImpl extends GraphBase implements XmlWriter {
  /**
   * Typed copy of the object also given to the superclass, so calls reach its methods without a
   * cast.
   */
  private final g _delegee;

  public XmlWriterImpl(final g delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public XmlWriter writeComment(String data) {
    // The delegee's result goes through GraphBase.wrap with XmlWriter.class and is cast, so each
    // write call returns an XmlWriter for chaining; the write methods below follow the same
    // pattern.
    return (XmlWriter) GraphBase.wrap(_delegee.N(data), XmlWriter.class);
  }

  public void writeEndDocument() {
    _delegee.j();

  }

  public XmlWriter writeStartElement(String elementName, String prefix, String namespace) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(elementName, prefix, namespace), XmlWriter.class);
  }

  public XmlWriter writeStartElement(String elementName, String namespace) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(elementName, namespace), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String name, String prefix, String namespace, String value) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(name, prefix, namespace, value), XmlWriter.class);
  }

  public XmlWriter writeDocumentFragment(DocumentFragment fragment) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(fragment), XmlWriter.class);
  }

  public XmlWriter writeProcessingInstruction(String data, String target) {
    return (XmlWriter) GraphBase.wrap(_delegee.N(data, target), XmlWriter.class);
  }

  public XmlWriter writeCData(String data) {
    return (XmlWriter) GraphBase.wrap(_delegee.t(data), XmlWriter.class);
  }

  public XmlWriter writeEndElement() {
    return (XmlWriter) GraphBase.wrap(_delegee.N(), XmlWriter.class);
  }

  public XmlWriter writeStartDocument() {
    return (XmlWriter) GraphBase.wrap(_delegee.j_4(), XmlWriter.class);
  }

  /**
   * Declares Throwable, so anything the delegee throws while flushing reaches the caller
   * unchanged, and callers must catch or declare Throwable.
   */
  public void flushDocument() throws java.lang.Throwable {
    _delegee.N_4();

  }

  public XmlNamespaceManager getNamespaceManager() {
    return (XmlNamespaceManager) GraphBase.wrap(_delegee.j_5(), XmlNamespaceManager.class);
  }

  public XmlWriter writeText(String text) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(text), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String name, String value) {
    return (XmlWriter) GraphBase.wrap(_delegee.t(name, value), XmlWriter.class);
  }

  public XmlWriter writeAttribute(GraphMLXmlAttribute xmlAttribute) {
    return (XmlWriter) GraphBase.wrap(_delegee.j((t) GraphBase.unwrap(xmlAttribute, t.class)), XmlWriter.class);
  }

  /**
   * Java picks among these overloads by static type: writeAttribute("w", 3) binds to the long
   * version, 3.0 to the double version, true to the boolean version, and a String value to the
   * two-String version.
   */
  public XmlWriter writeAttribute(String name, double value) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(name, value), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String name, long value) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(name, value), XmlWriter.class);
  }

  public XmlWriter writeAttribute(String name, boolean flag) {
    return (XmlWriter) GraphBase.wrap(_delegee.j(name, flag), XmlWriter.class);
  }
}
