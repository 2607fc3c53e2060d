// Stand-in for the graph library's class j.Z.P5 (obfuscated name).
package j.Z;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * All three methods throw UnsupportedOperationException in this stub, so no user data is stored,
 * read or copied.
 */
public class P5 {
  public void storeUserData(qP p0, Object p1, ObjectOutputStream p2) {
    throw new UnsupportedOperationException();
  }

  public Object readUserData(qP p0, ObjectInputStream p1) {
    throw new UnsupportedOperationException();
  }

  public Object copyUserData(qP p0, Object p1, qP p2) {
    throw new UnsupportedOperationException();
  }
}
