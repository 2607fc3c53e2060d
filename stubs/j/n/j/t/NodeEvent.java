// Stand-in for the graph library's node creation event (j.n.j.t.NodeEvent).
package j.n.j.t;

import org.w3c.dom.Element;

public class NodeEvent {
  private final ParseContext context;
  private final Element element;

  public NodeEvent(ParseContext context, Element element) {
    this.context = context;
    this.element = element;
  }

  public ParseContext getContext() {
    return context;
  }

  public Element getElement() {
    return element;
  }
}
