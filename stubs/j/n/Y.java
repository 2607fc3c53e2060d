// Stand-in for the graph library's DataHandler (obfuscated j.n.Y).
package j.n;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Y {
  public void j(Object a, Object b, ObjectInputStream c) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, Object b, ObjectOutputStream c) {
    throw new UnsupportedOperationException();
  }
}
