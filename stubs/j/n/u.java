// Stand-in for the graph library's YGFIOHandler (obfuscated j.n.u).
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class u extends core.io.IOHandlerHandle {
  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public String N_4() {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, OutputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, InputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, Object b) {
    throw new UnsupportedOperationException();
  }

  public Object j_7(String a) {
    throw new UnsupportedOperationException();
  }

  public void j_8(String a) {
    throw new UnsupportedOperationException();
  }
}
