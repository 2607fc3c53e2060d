// Stand-in for the graph library's SwimlaneRepresentant (obfuscated j.q.tR).
package j.q;

public class tR {
  private int swimlanePos;
  private boolean allowRearrangement;

  public int j() {
    return swimlanePos;
  }

  public void j(int v) {
    swimlanePos = v;
  }

  public boolean j_4() {
    return allowRearrangement;
  }

  public void j(boolean v) {
    allowRearrangement = v;
  }
}
