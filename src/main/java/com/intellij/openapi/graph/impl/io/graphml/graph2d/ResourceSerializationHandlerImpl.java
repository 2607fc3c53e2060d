/*
 * Exposes a core ResourceRegistry as a ResourceSerializationHandler, through which objects are
 * registered with an encoder and later written out as GraphML resources. Registration unwraps the
 * object, unwraps the SerializationHandler into a core EncoderHandle, and wraps the returned
 * record as a ResourceDescriptor. isRegistered unwraps the object the same way, so a lookup gets
 * the same kind of value that registration received. writeResources unwraps the context and writer
 * and hands them to the delegate.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.ResourceDescriptor;
import com.intellij.openapi.graph.io.graphml.graph2d.ResourceSerializationHandler;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;

import core.io.graphml.output.EncoderHandle;
import core.io.graphml.output.WriteContext;
import core.io.graphml.output.XmlOutputWriter;
import core.io.graphml.graph2d.ResourceRegistry;

import java.util.Collection;

public class ResourceSerializationHandlerImpl extends GraphBase implements ResourceSerializationHandler
{
  private final ResourceRegistry _delegee;

  public ResourceSerializationHandlerImpl(final ResourceRegistry delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public ResourceDescriptor registerResource(Object object, SerializationHandler serializationhandler)
  {
    return (ResourceDescriptor) GraphBase.wrap(_delegee.register(GraphBase.unwrap(object, Object.class),(EncoderHandle)GraphBase.unwrap(serializationhandler, EncoderHandle.class)),ResourceDescriptor.class);
  }

  @Override
  public ResourceDescriptor registerResource(Object object, SerializationHandler serializationhandler, String s)
  {
    // Same as the two-argument overload, but it also forwards the string s to the delegate's
    // register, where its meaning is decided.
    return (ResourceDescriptor) GraphBase.wrap(_delegee.register(GraphBase.unwrap(object, Object.class),(EncoderHandle)GraphBase.unwrap(serializationhandler, EncoderHandle.class),s),ResourceDescriptor.class);
  }

  @Override
  public boolean isRegistered(Object object)
  {
    return _delegee.isRegistered(GraphBase.unwrap(object, Object.class));
  }

  @Override
  public Collection getDescriptors()
  {
    // The descriptor collection is returned as the delegate gives it, without wrapping its
    // elements as ResourceDescriptor.
    return _delegee.getDescriptors();
  }

  @Override
  public void writeResources(GraphMLWriteContext graphmlwritecontext, XmlWriter xmlwriter) throws Throwable
  {
    _delegee.writeResources((WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class), (XmlOutputWriter)GraphBase.unwrap(xmlwriter, XmlOutputWriter.class));
  }
}
