// Stand-in for the graph library's FromSketchNodePlacer (obfuscated j.q.q.N_2).
package j.q.q;

import java.util.Comparator;

public class N_2 extends c {
  public Comparator j() {
    throw new UnsupportedOperationException();
  }
}
