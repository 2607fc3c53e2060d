// Stand-in for the graph library's MinimumSizeGroupBoundsCalculator (obfuscated j.q.F.C).
package j.q.F;

import j.N.m;
import j.q.NU;
import j.t.w;
import java.awt.geom.Rectangle2D;

public class C extends X {
  private double xAlignment;
  private double yAlignment;
  private Object minimumNodeSizeDPKey;
  private m defaultMinimumNodeSize;

  public double j_6() {
    return xAlignment;
  }

  public void j(double v) {
    xAlignment = v;
  }

  public double N_4() {
    return yAlignment;
  }

  public void N(double v) {
    yAlignment = v;
  }

  public Object N_5() {
    return minimumNodeSizeDPKey;
  }

  public void N(Object v) {
    minimumNodeSizeDPKey = v;
  }

  public void j(m v) {
    defaultMinimumNodeSize = v;
  }

  public m j_7() {
    return defaultMinimumNodeSize;
  }
}
