// Stand-in for the graph library's PortConstraintEnforcementStage (obfuscated j.q.jD).
package j.q;

public class jD extends jf {
  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
