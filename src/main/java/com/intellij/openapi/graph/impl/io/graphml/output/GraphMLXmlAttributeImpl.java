/*
 * Exposes a delegee's attribute data as a GraphMLXmlAttribute, returning each string unchanged.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.GraphMLXmlAttribute;

import j.n.j.N.t;

public class GraphMLXmlAttributeImpl extends GraphBase implements GraphMLXmlAttribute
{
  private final t _delegee;

  public GraphMLXmlAttributeImpl(final t delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public String getLocalName()
  {
    // Each getter reads a different delegee method: N gives the local name, t the namespace, and j
    // the value. Swapping them would mislabel the attribute parts.
    return _delegee.N();
  }

  public String getNamespace()
  {
    return _delegee.t();
  }

  public String getValue()
  {
    return _delegee.j();
  }
}
