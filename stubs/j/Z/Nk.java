// Stand-in for the graph library's class j.Z.Nk (obfuscated name).
package j.Z;

import java.awt.geom.Point2D;

public class Nk {
  public boolean j(qP p0, double p1, double p2, double p3, double p4, Point2D p5) {
    throw new UnsupportedOperationException();
  }
}
