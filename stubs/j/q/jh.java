// Stand-in for the graph library's CompositeLayoutStage (obfuscated j.q.jh).
package j.q;

import java.util.List;

public class jh extends jf {
  public void N(f a) {
    throw new UnsupportedOperationException();
  }

  public List j_5() {
    throw new UnsupportedOperationException();
  }

  public void j(f a) {
    throw new UnsupportedOperationException();
  }

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
