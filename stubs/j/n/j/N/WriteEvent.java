// Stand-in for the graph library's write event (j.n.j.N.WriteEvent): the context of the element being written.
package j.n.j.N;

import io.graphml.output.SerializationContext;

public class WriteEvent {
  private final SerializationContext context;

  public WriteEvent(SerializationContext context) {
    this.context = context;
  }

  public SerializationContext getContext() {
    return context;
  }
}
