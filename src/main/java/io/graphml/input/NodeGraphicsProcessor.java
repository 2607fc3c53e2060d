/*
 * Attaches a new NodeGraphicsHandler to an element event only when no earlier processor has
 * handled it and the element carries the nodegraphics type.
 */
package io.graphml.input;

import j.n.j.t.ElementEvent;
import j.n.j.t.ElementProcessor;

import org.w3c.dom.Element;

class NodeGraphicsProcessor implements ElementProcessor
{
  private final GraphMLInputHandler gmlh;

  NodeGraphicsProcessor(final GraphMLInputHandler gmlh)
  {
    this.gmlh = gmlh;
  }

  public void process(final ElementEvent event)
  {
    final Element candidate = event.getElement();
    final NodeGraphicsHandler ngh = new NodeGraphicsHandler();
    if (!event.isHandled() && ngh.matches(candidate))
    {
      event.setProcessor(ngh);
    }
  }
}
