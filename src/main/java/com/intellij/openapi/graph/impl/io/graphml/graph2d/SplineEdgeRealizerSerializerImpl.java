/*
 * Wraps a core SplineSerializer as a SplineEdgeRealizerSerializer. Only name, namespace URI and
 * realizer class are overridden, read from this delegate; everything else comes from
 * AbstractEdgeRealizerSerializerImpl, which received the same object.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.graph2d.SplineEdgeRealizerSerializer;

import core.io.graphml.graph2d.SplineSerializer;

public class SplineEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements SplineEdgeRealizerSerializer
{
  private final SplineSerializer _delegee;

  public SplineEdgeRealizerSerializerImpl(final SplineSerializer delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public String getName()
  {
    return _delegee.getName();
  }

  @Override
  public String getNamespaceURI()
  {
    return _delegee.getNamespaceURI();
  }

  @Override
  public Class getRealizerClass()
  {
    return _delegee.getRealizerClass();
  }
}
