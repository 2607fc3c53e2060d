// Stand-in for the graph library's deserialization event (j.n.j.t.ReadEvent): an XML node to read as the given type.
package j.n.j.t;

import org.w3c.dom.Node;

public class ReadEvent {
  private final ParseContext context;
  private final Node node;
  private final Class type;
  private Object result;

  public ReadEvent(ParseContext context, Node node, Class type) {
    this.context = context;
    this.node = node;
    this.type = type;
  }

  public ParseContext getContext() {
    return context;
  }

  public Node getNode() {
    return node;
  }

  public Class getType() {
    return type;
  }

  /** Sets the object read, which ends the dispatch. */
  public void setPath(Object result) {
    this.result = result;
  }

  public Object getResult() {
    return result;
  }
}
