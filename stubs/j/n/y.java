// Stand-in for the graph library's TiledImageOutputHandler (obfuscated j.n.y): writes, never reads; keeps its tile
// settings, but writes one image: the whole graph as the view stand-in paints it, in the format given (javax.imageio).
package j.n;

import j.Z.Pu;
import j.Z.jN;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.imageio.ImageIO;

public class y extends core.io.IOHandlerHandle {
  private static final int MARGIN = 20;
  private final String format;
  private boolean htmlTableGenerationActive;
  private int maximumTileWidth;
  private int maximumTileHeight;
  private int rowCount;
  private int columnCount;

  /** A handler writing images in the javax.imageio format named ("png", "jpg", ...). */
  public y(String format) {
    this.format = format;
  }

  public String j_4() {
    return format.toUpperCase();
  }

  public String N_4() {
    return format;
  }

  /**
   * This flag is only stored here; the library's handler also writes an HTML table of the tiles
   * when it is set.
   */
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

  public void N(Object a, String b) throws IOException {
    try (OutputStream out = new FileOutputStream(b)) {
      j(a, out);
    }
  }

  public void j(Object a, InputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, OutputStream b) throws IOException {
    jN view = new jN();
    view.N((Pu)a);
    Rectangle bounds = view.N_9();
    view.setSize(bounds.width + 2 * MARGIN, bounds.height + 2 * MARGIN);
    view.j(bounds.x - MARGIN, bounds.y - MARGIN);
    BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    view.q(g);
    g.dispose();
    view.N((Pu)null);
    if (!ImageIO.write(image, format, b)) throw new IOException("no image writer for " + format);
  }
}
