// Stand-in for the graph library's ProfitModel (obfuscated j.q.tF).
package j.q;

public class tF {
  public double j(j1 a) {
    throw new UnsupportedOperationException();
  }
}
