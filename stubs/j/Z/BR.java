// Stand-in for the graph library's class j.Z.BR (obfuscated name).
package j.Z;

import java.awt.Graphics2D;

public class BR {
  public void N(qP p0, Graphics2D p1) {
    throw new UnsupportedOperationException();
  }

  public void j(qP p0, Graphics2D p1) {
    throw new UnsupportedOperationException();
  }
}
