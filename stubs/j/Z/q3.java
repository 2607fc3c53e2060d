// Stand-in for the graph library's class j.Z.q3 (obfuscated name).
package j.Z;

import java.util.Map;
import java.util.Set;

public class q3 {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public void j(String p0, Map p1) {
    throw new UnsupportedOperationException();
  }

  public Object j(String p0, Class p1) {
    throw new UnsupportedOperationException();
  }

  public void j(qa p0, String p1) {
    throw new UnsupportedOperationException();
  }

  public Set j_5() {
    throw new UnsupportedOperationException();
  }

  public void j_6(String p0) {
    throw new UnsupportedOperationException();
  }
}
