// Stand-in for the graph library's ZipGraphMLIOHandler (obfuscated j.n.B).
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class B extends Z {
  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public String N_4() {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, InputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, OutputStream b) {
    throw new UnsupportedOperationException();
  }
}
