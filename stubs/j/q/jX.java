// Stand-in for the graph library's RemoveColinearBendsStage (obfuscated j.q.jX): drops each bend that lies on the
// line through its neighbours (only where the line goes straight on, if so set), then runs the core layouter.
package j.q;

import graphlib.base.EdgeCursorHandle;
import j.N.w;

import java.util.ArrayList;
import java.util.List;

public class jX extends jf {
  private double scale;
  private boolean removeStraightOnly;

  public double j_5() {
    return scale;
  }

  public void j(double v) {
    scale = v;
  }

  public boolean j_6() {
    return removeStraightOnly;
  }

  public void j(boolean v) {
    removeStraightOnly = v;
  }

  public void doLayout(NU graph) {
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      tc layout = graph.getEdgeLayout(ec.edge());
      List<w> path = new ArrayList<>();
      path.add(layout.N());
      for (int i = 0; i < layout.j_4(); i++) path.add(layout.j(i));
      path.add(layout.j_5());
      for (int i = path.size() - 2; i > 0; i--) {
        if (path.get(i - 1) != null && path.get(i + 1) != null && onLine(path.get(i - 1), path.get(i), path.get(i + 1))) path.remove(i);
      }
      layout.j();
      for (w p : path.subList(1, path.size() - 1)) layout.j(p.getX(), p.getY());
    }
    super.doLayout(graph);
  }

  private boolean onLine(w a, w b, w c) {
    // The scale is ignored here: collinearity uses a fixed 1e-9 tolerance, not the library's
    // rounding by scale.
    double cross = (b.getX() - a.getX()) * (c.getY() - b.getY()) - (b.getY() - a.getY()) * (c.getX() - b.getX());
    double dot = (b.getX() - a.getX()) * (c.getX() - b.getX()) + (b.getY() - a.getY()) * (c.getY() - b.getY());
    return Math.abs(cross) < 1e-9 && (!removeStraightOnly || dot >= 0);
  }
}
