// Stand-in for the graph library's cursor (readable twin of its obfuscated name): walks a list; the members keep
// their obfuscated names (ok j_7, next q, prev h, toFirst t, toLast n, current j_5, size j_6).
package graphlib.base;

import java.util.List;

public class YCursorHandle {
  private final List<?> items;
  private int index;

  public YCursorHandle(List<?> items) {
    this.items = items;
  }

  public boolean j_7() {
    return index >= 0 && index < items.size();
  }

  public void q() {
    index++;
  }

  public void h() {
    index--;
  }

  public void t() {
    index = 0;
  }

  public void n() {
    index = items.size() - 1;
  }

  public Object j_5() {
    return items.get(index);
  }

  public int j_6() {
    return items.size();
  }
}
