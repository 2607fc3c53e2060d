/*
 * Edge serializer whose own members only forward name, namespace URI and realizer class to a
 * BezierEdgeRealizerSerializerDelegate; parsing, writing and the canHandle checks are inherited
 * from AbstractEdgeRealizerSerializerImpl and go to the same delegate object.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.graph2d.BezierEdgeRealizerSerializer;

import j.n.j.q.BezierEdgeRealizerSerializerDelegate;

public class BezierEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements BezierEdgeRealizerSerializer {
  private final BezierEdgeRealizerSerializerDelegate _delegee;

  public BezierEdgeRealizerSerializerImpl(final BezierEdgeRealizerSerializerDelegate delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public String getName() {
    return _delegee.getName();
  }


  @Override
  public String getNamespaceURI() {
    return _delegee.getNamespaceURI();
  }


  @Override
  public Class getRealizerClass() {
    return _delegee.getRealizerClass();
  }
}
