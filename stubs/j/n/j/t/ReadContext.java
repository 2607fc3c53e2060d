// Stand-in for the graph library's GraphML read context (j.n.j.t.ReadContext): state of one read.
package j.n.j.t;

import app.reflect.GraphHandle;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadContext implements ParseContext {
  private final GraphHandle graph;
  private final List<ReadHandler> handlers;
  private final List<NodeMarker> markers = new ArrayList<>();
  private final List<ElementProcessor> processors = new ArrayList<>();
  private final Map<Class, Object> services = new HashMap<>();
  private Object root;

  public ReadContext(GraphHandle graph, List<ReadHandler> handlers) {
    this.graph = graph;
    this.handlers = handlers;
  }

  public Object getRoot() {
    return root;
  }

  public void setRoot(Object root) {
    this.root = root;
  }

  public GraphHandle getGraph() {
    return graph;
  }

  public Object lookup(Class type) {
    return services.get(type);
  }

  public void register(Class type, Object service) {
    services.put(type, service);
  }

  public Object parse(ParseContext ctx, Node node, Class type) throws ParseException {
    ReadEvent event = new ReadEvent(ctx, node, type);
    for (ReadHandler handler : handlers) {
      handler.handle(event);
      if (event.getResult() != null) return event.getResult();
    }
    throw new ParseException("no handler reads <" + node.getNodeName() + "> as " + type.getName());
  }

  public List<NodeMarker> getNodeMarkers() {
    return markers;
  }

  public void addProcessor(ElementProcessor processor) {
    processors.add(processor);
  }

  public List<ElementProcessor> getProcessors() {
    return processors;
  }
}
