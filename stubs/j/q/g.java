// Stand-in for the graph library's CompositeLayouter (obfuscated j.q.g): chains its stages, each one the core
// layouter of the one before, and runs the first.
package j.q;

import java.util.ArrayList;
import java.util.List;

public class g implements jE {
  private final List<f> stages = new ArrayList<>();

  public void N(f a) {
    stages.add(0, a);
  }

  public List j() {
    return new ArrayList<>(stages);
  }

  public void j(f a) {
    stages.add(a);
  }

  public boolean canLayout(NU graph) {
    return chain(stages, null).canLayout(graph);
  }

  public void doLayout(NU graph) {
    chain(stages, null).doLayout(graph);
  }

  /** Makes each stage the core of the one before, the last one's core the given one (if any), and gives the first. */
  static jE chain(List<f> stages, jE core) {
    for (int i = stages.size() - 1; i >= 0; i--) {
      if (core != null) ((jf)stages.get(i)).j(core);
      core = stages.get(i);
    }
    return core;
  }
}
