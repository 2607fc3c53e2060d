/*
 * Specializes the proxy-shape serializer wrapper for a core ProxyAutoBoundsSerializer. It
 * overrides only the name and the realizer class, which come from this delegate; the inherited
 * parse and write methods work on the same object, passed to the superclass constructor.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.graph2d.ProxyAutoBoundsNodeRealizerSerializer;

import core.io.graphml.graph2d.ProxyAutoBoundsSerializer;

public class ProxyAutoBoundsNodeRealizerSerializerImpl extends ProxyShapeNodeRealizerSerializerImpl implements ProxyAutoBoundsNodeRealizerSerializer
{
  private final ProxyAutoBoundsSerializer _delegee;

  public ProxyAutoBoundsNodeRealizerSerializerImpl(final ProxyAutoBoundsSerializer delegee)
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
  public Class getRealizerClass()
  {
    return _delegee.getRealizerClass();
  }
}
