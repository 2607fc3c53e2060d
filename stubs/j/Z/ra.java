// Stand-in for the graph library's wheel scroll listener (obfuscated j.Z.ra): the wheel moves the view point of the view it
// is added to, sideways while the horizontal-scrolling modifiers are held.
package j.Z;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

public class ra implements MouseWheelListener {
  private jN view;
  private boolean smartScrollingEnabled;
  private int horizontalScrollingModifierMask;

  public void j(jN a) {
    view = a;
    a.addMouseWheelListener(this);
  }

  public void N(jN a) {
    a.removeMouseWheelListener(this);
    view = null;
  }

  public void mouseWheelMoved(MouseWheelEvent a) {
    double step = a.getUnitsToScroll() * 16 / view.j_21();
    Point2D point = view.j_25();
    if (horizontalScrollingModifierMask != 0 && (a.getModifiersEx() & horizontalScrollingModifierMask) != 0) {
      view.j(point.getX() + step, point.getY());
    }
    else {
      view.j(point.getX(), point.getY() + step);
    }
  }

  public boolean j() {
    return smartScrollingEnabled;
  }

  public void j(boolean a) {
    smartScrollingEnabled = a;
  }

  public int j_4() {
    return horizontalScrollingModifierMask;
  }

  public void j(int a) {
    horizontalScrollingModifierMask = a;
  }
}
