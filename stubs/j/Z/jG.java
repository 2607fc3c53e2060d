// Stand-in for the graph library's class j.Z.jG (obfuscated name).
package j.Z;

import java.awt.geom.Rectangle2D;

public class jG {
  public void j(qP p0, Rectangle2D p1) {
    throw new UnsupportedOperationException();
  }
}
