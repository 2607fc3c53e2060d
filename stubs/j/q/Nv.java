// Stand-in for the graph library's SequentialLayouter (obfuscated j.q.Nv): runs its layouters one after another.
package j.q;

import java.util.ArrayList;
import java.util.List;

public class Nv implements jE {
  private final List<jE> layouters = new ArrayList<>();

  public boolean canLayout(NU graph) {
    return layouters.stream().allMatch(l -> l.canLayout(graph));
  }

  public void doLayout(NU graph) {
    for (jE layouter : layouters) layouter.doLayout(graph);
  }

  public void j(jE a) {
    layouters.add(a);
  }

  public void t(List a) {
    layouters.addAll(a);
  }

  public List j() {
    return new ArrayList<>(layouters);
  }

  public void N(List v) {
    j_4();
    t(v);
  }

  public void j_4() {
    layouters.clear();
  }
}
