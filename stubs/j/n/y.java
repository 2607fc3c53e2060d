// Stand-in for the graph library's TiledImageOutputHandler (obfuscated j.n.y): writes, never reads; keeps its tile
// settings, but drawing the graph into tiles is rendering, not rebuilt.
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class y extends core.io.IOHandlerHandle {
  private boolean htmlTableGenerationActive;
  private int maximumTileWidth;
  private int maximumTileHeight;
  private int rowCount;
  private int columnCount;

  public void j(boolean v) {
    htmlTableGenerationActive = v;
  }

  public boolean q() {
    return htmlTableGenerationActive;
  }

  public void j(int a, int b) {
    maximumTileWidth = a;
    maximumTileHeight = b;
  }

  public void N(int a) {
    rowCount = a;
  }

  public void j(int a) {
    columnCount = a;
  }

  public boolean j() {
    return false;
  }

  public boolean t() {
    return true;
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
