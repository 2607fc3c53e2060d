// Stand-in for the graph library's point cursor (obfuscated j.N.h).
package j.N;

import graphlib.base.YCursorHandle;

import java.util.List;

public class h extends YCursorHandle {
  public h(List<w> items) {
    super(items);
  }

  public w j() {
    return (w)j_5();
  }
}
