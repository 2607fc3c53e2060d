// Stand-in for the graph library's GraphML KeyScope under its readable name (j.n.j.KeyScope), a j.n.j.K.
package j.n.j;

import java.util.Arrays;
import java.util.List;

public class KeyScope extends K {
  public static final KeyScope SCOPE = new KeyScope("graph", 0);
  public static final KeyScope NODE = new KeyScope("node", 1);
  public static final KeyScope EDGE = new KeyScope("edge", 2);

  private KeyScope(String name, int ordinal) {
    super(name, ordinal);
  }

  /**
   * Only graph, node and edge are listed here, while GraphML also defines other key scopes such as
   * all and port.
   */
  public static List<KeyScope> keys() {
    return Arrays.asList(SCOPE, NODE, EDGE);
  }
}
