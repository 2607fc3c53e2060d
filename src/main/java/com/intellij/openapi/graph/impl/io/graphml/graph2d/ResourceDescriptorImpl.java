/*
 * Presents a core ResourceInfo as a ResourceDescriptor. Class name and id are returned as they
 * are, the encoder is wrapped as a SerializationHandler, and the resource object goes through
 * GraphBase.wrap with Object as the target type.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.ResourceDescriptor;
import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;

import core.io.graphml.graph2d.ResourceInfo;

public class ResourceDescriptorImpl extends GraphBase implements ResourceDescriptor
{
  private final ResourceInfo _delegee;

  public ResourceDescriptorImpl(final ResourceInfo delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public String getClassName()
  {
    return _delegee.getClassName();
  }

  @Override
  public String getId()
  {
    return _delegee.getId();
  }

  @Override
  public SerializationHandler getEncoder()
  {
    return (SerializationHandler) GraphBase.wrap(_delegee.getEncoder(), SerializationHandler.class);
  }

  @Override
  public Object getResource()
  {
    // The resource is of no fixed type, so Object is the only target class that can be requested
    // here.
    return GraphBase.wrap(_delegee.getResource(), Object.class);
  }
}
