// Stand-in for the graph library's line segment cursor (obfuscated j.N.G).
package j.N;

import graphlib.base.YCursorHandle;

import java.util.List;

public class G extends YCursorHandle {
  public G(List<B> items) {
    super(items);
  }

  public B j_4() {
    return (B)j_5();
  }
}
