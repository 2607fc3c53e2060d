// Stand-in for the graph library's TGFIOHandler (obfuscated j.n.F).
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class F extends core.io.IOHandlerHandle {
  public void j(boolean a) {
    throw new UnsupportedOperationException();
  }

  public void N(boolean a) {
    throw new UnsupportedOperationException();
  }

  public boolean h() {
    throw new UnsupportedOperationException();
  }

  public boolean q() {
    throw new UnsupportedOperationException();
  }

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
