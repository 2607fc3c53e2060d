// Stand-in for the graph library's FreePlacer (obfuscated j.q.q.g).
package j.q.q;

import j.q.NU;
import j.t.w;

public class g extends c {
  public Object j(ju a, NU b, w c) {
    throw new UnsupportedOperationException();
  }
}
