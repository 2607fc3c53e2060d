/*
 * Carries one object to write, with its context and serializer, plus a handled flag that a handler
 * sets to claim it.
 */
package io.graphml.output;

/**
 * One object to write, offered to the handlers in turn until one marks it handled.
 */
public class SerializationRequest
{
  private final GraphMLSerializer serializer;
  private final SerializationContext context;
  private final Object object;
  private final Class type;
  /**
   * Starts false; only setHandled changes it.
   */
  private boolean handled;

  public SerializationRequest(GraphMLSerializer serializer, SerializationContext context, Object object, Class type)
  {
    this.serializer = serializer;
    this.context = context;
    this.object = object;
    this.type = type;
  }

  public Object getObject()
  {
    return object;
  }

  public SerializationContext getContext()
  {
    return context;
  }

  /**
   * Returns the context's writer, so handlers write where the caller writes.
   */
  public XmlWriter getWriter()
  {
    return context.getWriter();
  }

  public boolean isHandled()
  {
    return handled;
  }

  public void setHandled(boolean handled)
  {
    this.handled = handled;
  }
}
