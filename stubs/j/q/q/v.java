// Stand-in for the graph library's GridNodePlacer (obfuscated j.q.q.v).
package j.q.q;

import java.util.Comparator;

public class v extends c {
  private K rootAlignment;

  public Comparator j() {
    throw new UnsupportedOperationException();
  }

  public K j_13() {
    return rootAlignment;
  }

  public void j(K v) {
    rootAlignment = v;
  }
}
