// Stand-in for the graph library's key element event (j.n.j.t.ElementEvent): a key offered to the processors.
package j.n.j.t;

import org.w3c.dom.Element;

public class ElementEvent {
  private final Element element;
  private ElementHandler processor;

  public ElementEvent(Element element) {
    this.element = element;
  }

  public Element getElement() {
    return element;
  }

  public boolean isHandled() {
    return processor != null;
  }

  public void setProcessor(ElementHandler processor) {
    this.processor = processor;
  }

  public ElementHandler getProcessor() {
    return processor;
  }
}
