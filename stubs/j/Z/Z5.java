// Stand-in for the graph library's class j.Z.Z5 (obfuscated name).
package j.Z;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class Z5 {
  private boolean interpolationEnabled;

  public boolean j() {
    return interpolationEnabled;
  }

  public void j(boolean p0) {
    interpolationEnabled = p0;
  }

  public byte j(qZ p0, N0 p1, GeneralPath p2, Point2D p3, Point2D p4) {
    throw new UnsupportedOperationException();
  }
}
