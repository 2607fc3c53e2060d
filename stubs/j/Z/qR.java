// Stand-in for the graph library's class j.Z.qR (obfuscated name).
package j.Z;

import java.awt.Graphics2D;

public class qR {
  public void paintHotSpots(qP p0, Graphics2D p1) {
    throw new UnsupportedOperationException();
  }
}
