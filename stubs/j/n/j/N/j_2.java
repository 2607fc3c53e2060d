// Stand-in for the graph library's ChildWriteContext (obfuscated j.n.j.N.j_2).
package j.n.j.N;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Only lookups, the writer and property setting are kept, in maps and a field; a property set here
 * cannot be read back, and every other method throws UnsupportedOperationException.
 */
public class j_2 {
  private final Map<Class, Object> lookups = new HashMap<>();
  private final Map<Object, Object> properties = new HashMap<>();
  private g writer;

  public Object j(Class a) {
    return lookups.get(a);
  }

  public void j(Class a, Object b) {
    lookups.put(a, b);
  }

  public void j_5(Object a) {
    throw new UnsupportedOperationException();
  }

  public Collection N() {
    throw new UnsupportedOperationException();
  }

  public Object N_4() {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j_6() {
    throw new UnsupportedOperationException();
  }

  public g j_4() {
    return writer;
  }

  public void j(g v) {
    writer = v;
  }

  public Object N_5() {
    throw new UnsupportedOperationException();
  }

  public Object N(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j(a a, Object b, Class c) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, Object b) {
    properties.put(a, b);
  }

  public void N_6(Object a) {
    throw new UnsupportedOperationException();
  }
}
