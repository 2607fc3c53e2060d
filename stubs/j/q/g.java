// Stand-in for the graph library's CompositeLayouter (obfuscated j.q.g).
package j.q;

import java.util.List;

public class g {
  public void N(f a) {
    throw new UnsupportedOperationException();
  }

  public List j() {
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
