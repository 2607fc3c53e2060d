// Stand-in for the graph library's TiledImageOutputHandler (obfuscated j.n.y).
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class y extends core.io.IOHandlerHandle {
  private boolean hTMLTableGenerationActive;

  public void j(boolean v) {
    hTMLTableGenerationActive = v;
  }

  public boolean q() {
    return hTMLTableGenerationActive;
  }

  public void j(int a, int b) {
    throw new UnsupportedOperationException();
  }

  public void N(int a) {
    throw new UnsupportedOperationException();
  }

  public void j(int a) {
    throw new UnsupportedOperationException();
  }

  public boolean j() {
    throw new UnsupportedOperationException();
  }

  public void N(Object a, String b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, InputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, OutputStream b) {
    throw new UnsupportedOperationException();
  }
}
