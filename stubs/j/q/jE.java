// Stand-in for the graph library's layouter (obfuscated j.q.jE).
package j.q;

public interface jE {
  boolean canLayout(NU graph);

  void doLayout(NU graph);
}
