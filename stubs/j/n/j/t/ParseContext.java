// Stand-in for the graph library's GraphML parse context (j.n.j.t.ParseContext), a j.n.j.t.j_2.
package j.n.j.t;

import app.reflect.GraphHandle;
import org.w3c.dom.Node;

public interface ParseContext extends j_2 {
  /** The graph element whose data is being read. */
  Object getRoot();

  GraphHandle getGraph();

  Object lookup(Class type);

  /** Reads the node as the given type through the deserialization handlers. */
  Object parse(ParseContext ctx, Node node, Class type) throws ParseException;
}
