/*
 * Abstract event for gathering input handlers for one key definition. addInputHandler collects
 * handlers and getKeyDefinition gives the key Element. A handled flag is read with isHandled and
 * set with setHandled.
 */
package com.intellij.openapi.graph.io.graphml.input;

import org.w3c.dom.Element;

import java.util.EventObject;

public abstract class QueryInputHandlersEvent extends EventObject
{
  protected QueryInputHandlersEvent(Object source)
  {
    super(source);
  }

  public abstract void addInputHandler(InputHandler inputHandler);

  public abstract Element getKeyDefinition();

  public abstract boolean isHandled();

  public abstract void setHandled(boolean isHandled);

  public abstract GraphMLParseContext getContext();
}
