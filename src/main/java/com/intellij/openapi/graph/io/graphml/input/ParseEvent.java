/*
 * Abstract EventObject for parse notifications. Its source goes to the EventObject constructor,
 * and subclasses supply the parse context and the DOM element involved.
 */
package com.intellij.openapi.graph.io.graphml.input;

import org.w3c.dom.Element;

import java.util.EventObject;

public abstract class ParseEvent extends EventObject
{
  protected ParseEvent(Object source)
  {
    super(source);
  }

  public abstract GraphMLParseContext getContext();

  public abstract Element getElement();
}
