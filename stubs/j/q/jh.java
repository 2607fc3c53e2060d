// Stand-in for the graph library's CompositeLayoutStage (obfuscated j.q.jh): its stages chained around its core
// layouter.
package j.q;

import java.util.ArrayList;
import java.util.List;

public class jh extends jf {
  private final List<f> stages = new ArrayList<>();

  public void N(f a) {
    stages.add(0, a);
  }

  public List j_5() {
    return new ArrayList<>(stages);
  }

  public void j(f a) {
    stages.add(a);
  }

  public boolean canLayout(NU graph) {
    return g.chain(stages, j()).canLayout(graph);
  }

  public void doLayout(NU graph) {
    g.chain(stages, j()).doLayout(graph);
  }
}
