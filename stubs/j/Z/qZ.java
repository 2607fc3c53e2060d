// Stand-in for the graph library's edge realizer (obfuscated j.Z.qZ): keeps the edge's bends in path order and its
// labels. It computes no geometry and reads or writes nothing.
package j.Z;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class qZ extends EdgeRealizerImplHandle {
  protected N0 A = new N0();
  private boolean selected;

  public qZ() {
  }

  /** A realizer with the bends of the given one, copied. */
  public qZ(qZ realizer) {
    for (Object bend : realizer.A) A.add(new hi(((hi)bend).j_5(), ((hi)bend).N()));
  }

  public boolean t() {
    return selected;
  }

  public qZ createCopy(qZ p0) {
    throw new UnsupportedOperationException();
  }

  /** A bend at the point, before (0) or after (1) the reference bend, or at the start or end without one. */
  public hi j(double p0, double p1, hi p2, int p3) {
    hi bend = new hi(p0, p1);
    reInsert(bend, p2, p3);
    return bend;
  }

  public void j(hi p0, hi p1, int p2) {
    reInsert(p0, p1, p2);
  }

  private void reInsert(hi bend, hi reference, int where) {
    int at = reference == null ? (where == 0 ? 0 : A.size()) : A.indexOf(reference) + (where == 0 ? 0 : 1);
    A.add(at, bend);
  }

  public hi j_11(double p0, double p1) {
    hi bend = new hi(p0, p1);
    A.add(bend);
    return bend;
  }

  public boolean j_31(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public hi j_12(hi p0) {
    return A.remove(p0) ? p0 : null;
  }

  public void j_33(Rectangle2D p0) {
    throw new UnsupportedOperationException();
  }

  public boolean j(Rectangle2D p0) {
    throw new UnsupportedOperationException();
  }

  public void j(ObjectOutputStream p0) {
    throw new UnsupportedOperationException();
  }

  public void n(ObjectInputStream p0) {
    throw new UnsupportedOperationException();
  }

  /** Paints the bends, highlighted when the edge is selected; the path itself is not painted. */
  public void paint(Graphics2D gfx) {
    if (selected) paintHighlightedBends(gfx); else paintBends(gfx);
  }

  protected void paintBends(Graphics2D gfx) {
  }

  protected void paintHighlightedBends(Graphics2D gfx) {
  }

  public void clearBends() {
    A.clear();
  }

  private final java.util.List<EdgeLabelHandle> labels = new java.util.ArrayList<>();

  public void addLabel(EdgeLabelHandle label) {
    labels.add(label);
  }

  public void removeLabel(EdgeLabelHandle label) {
    labels.remove(label);
  }

  public int labelCount() {
    return labels.size();
  }

  public EdgeLabelHandle getLabel(int index) {
    return labels.get(index);
  }
}
