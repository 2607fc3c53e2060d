// Stand-in for the graph library's generic node realizer (obfuscated j.Z.qa): a node realizer with style properties,
// a configuration name and user data; it paints nothing.
package j.Z;

import java.awt.Graphics2D;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class qa extends qP {
  private final Map<String, Object> styleProperties = new LinkedHashMap<>();
  private String configuration;
  private Object userData;

  public void j(String p0, Object p1) {
    styleProperties.put(p0, p1);
  }

  public Object j_32(String p0) {
    return styleProperties.get(p0);
  }

  public Set j_33() {
    return styleProperties.keySet();
  }

  public void t(String p0) {
    styleProperties.remove(p0);
  }

  public String N_11() {
    return configuration;
  }

  public void q(String p0) {
    configuration = p0;
  }

  public void q(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_36() {
    return userData;
  }

  public void j_37(Object p0) {
    userData = p0;
  }

  public Object j(jN p0, double p1, double p2, bp p3) {
    throw new UnsupportedOperationException();
  }

  private static final q3 factory = new q3();

  public static q3 getFactory() {
    return factory;
  }
}
