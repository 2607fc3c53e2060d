/*
 * Attaches a new EdgeGraphicsHandler to an element event only when no earlier processor has
 * handled it and the element carries the edgegraphics type.
 */
package io.graphml.input;

import j.n.j.t.ElementEvent;
import j.n.j.t.ElementProcessor;

import org.w3c.dom.Element;

class EdgeGraphicsProcessor implements ElementProcessor
{
  private final GraphMLInputHandler owner;

  EdgeGraphicsProcessor(final GraphMLInputHandler owner)
  {
    this.owner = owner;
  }

  public void process(final ElementEvent event)
  {
    final Element candidate = event.getElement();
    final EdgeGraphicsHandler egh = new EdgeGraphicsHandler();
    if (!event.isHandled() && egh.matches(candidate))
    {
      event.setProcessor(egh);
    }
  }
}
