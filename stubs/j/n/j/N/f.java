// Stand-in for the graph library's AbstractDataProviderOutputHandler (obfuscated j.n.j.N.f).
package j.n.j.N;

import j.t.i;

public class f extends C {
  private i dataProvider;

  public void j(i v) {
    dataProvider = v;
  }

  public i j_12() {
    return dataProvider;
  }
}
