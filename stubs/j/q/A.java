// Stand-in for the graph library's EdgeLabelLayoutImpl (obfuscated j.q.A).
package j.q;

public class A extends Y {
  private byte preferredPlacement;
  private E preferredPlacementDescriptor;

  public Object j_10() {
    throw new UnsupportedOperationException();
  }

  public void j(w a) {
    throw new UnsupportedOperationException();
  }

  public void j(byte v) {
    preferredPlacement = v;
  }

  public byte j_4() {
    return preferredPlacement;
  }

  public void j(E v) {
    preferredPlacementDescriptor = v;
  }

  public E j_6() {
    return preferredPlacementDescriptor;
  }
}
