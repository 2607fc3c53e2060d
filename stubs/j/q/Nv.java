// Stand-in for the graph library's SequentialLayouter (obfuscated j.q.Nv).
package j.q;

import java.util.List;

public class Nv {
  private List layouters;

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void j(jE a) {
    throw new UnsupportedOperationException();
  }

  public void t(List a) {
    throw new UnsupportedOperationException();
  }

  public List j() {
    return layouters;
  }

  public void N(List v) {
    layouters = v;
  }

  public void j_4() {
    throw new UnsupportedOperationException();
  }
}
