// Stand-in for the graph library's navigation mode (obfuscated j.Z.tI): dragging with the left button moves the view.
package j.Z;

import java.awt.geom.Point2D;
import javax.swing.Timer;

public class tI extends tB {
  private Timer lh;
  private Bt editor;
  private double pressX;
  private double pressY;

  public tI() {
  }

  public tI(B7 container) {
    super(container);
  }

  public Bt j_16() {
    return editor;
  }

  @Override
  public void mousePressedLeft(double x, double y) {
    pressX = x;
    pressY = y;
  }

  @Override
  public void mouseDraggedLeft(double x, double y) {
    Point2D point = view.j_25();
    view.j(point.getX() - (x - pressX), point.getY() - (y - pressY));
  }
}
