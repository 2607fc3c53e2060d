/*
 * One XML attribute as local name, namespace and value strings; XmlWriter accepts it directly.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface GraphMLXmlAttribute
{
  String getLocalName();
  String getNamespace();
  String getValue();
}
