// Stand-in for the graph library's XGMLIOHandler (obfuscated j.n.P).
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class P extends core.io.GMLIOHandlerHandle {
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

  public void j(Object a, String b) {
    throw new UnsupportedOperationException();
  }
}
