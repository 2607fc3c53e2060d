// Stand-in for the graph library's class j.Z.q3 (obfuscated name): the generic node realizers' factory, keeping
// named configurations.
package j.Z;

import java.util.Map;
import java.util.Set;

public class q3 {
  private final Map<String, Map> configurations = new java.util.LinkedHashMap<>();

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public void j(String p0, Map p1) {
    configurations.put(p0, p1);
  }

  public Object j(String p0, Class p1) {
    throw new UnsupportedOperationException();
  }

  public void j(qa p0, String p1) {
    throw new UnsupportedOperationException();
  }

  public Set j_5() {
    return configurations.keySet();
  }

  public void j_6(String p0) {
    configurations.remove(p0);
  }
}
