// Stand-in for the graph library's proxy auto-bounds node realizer (obfuscated j.Z.N.z): its auto-bounds settings.
package j.Z.N;

import j.N.a;
import j.Z.qP;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

/**
 * Stores only the auto-bounds insets and flag; the other three methods throw
 * UnsupportedOperationException, unlike the library class.
 */
public class z extends core.view.ProxyShapeRealizer {
  private a autoBoundsInsets;
  private boolean autoBoundsEnabled;

  public a j_6() {
    return autoBoundsInsets;
  }

  public void j(Insets p0) {
    autoBoundsInsets = new a(p0);
  }

  public void j(a p0) {
    autoBoundsInsets = p0;
  }

  public boolean j_4() {
    return autoBoundsEnabled;
  }

  public void j(boolean p0) {
    autoBoundsEnabled = p0;
  }

  public Rectangle2D j_5() {
    throw new UnsupportedOperationException();
  }

  public Object N() {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }
}
