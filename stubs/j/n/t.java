// Stand-in for the graph library's LinkMap (obfuscated j.n.t): link information by graph object.
package j.n;

import java.util.HashMap;
import java.util.Map;

public class t {
  private final Map<Object, i> links = new HashMap<>();
  private String mapName;

  public String j() {
    return mapName;
  }

  public void j(String v) {
    mapName = v;
  }

  public i j(Object a) {
    return links.get(a);
  }

  public void j(Object a, Object b) {
    links.put(a, (i)b);
  }

  public void j_4(Object a) {
    links.remove(a);
  }

  public void j_5() {
    links.clear();
  }
}
