// Stand-in for the graph library's class graphengine.view.BackgroundRendererHandle (readable twin of an obfuscated name).
package graphengine.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;

/**
 * Only stores settings; paint and both image-origin methods throw UnsupportedOperationException,
 * where the library renderer draws the background.
 */
public class BackgroundRendererHandle implements j.Z.tx {
  private URL imageResource;
  private Image image;
  private Color color;
  private byte mode;

  public URL getImageResource() {
    return imageResource;
  }

  private Graph2DViewHandle view;

  public Object getView() {
    return view;
  }

  public void setGraph2DView(Graph2DViewHandle p0) {
    view = p0;
  }

  public void setImageResource(URL p0) {
    imageResource = p0;
  }

  public void setImage(Image p0) {
    image = p0;
  }

  public Image getImage() {
    return image;
  }

  public void setColor(Color p0) {
    color = p0;
  }

  public Color getColor() {
    return color;
  }

  public void setImageOrigin(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public Point getImageOrigin() {
    throw new UnsupportedOperationException();
  }

  public void setMode(byte p0) {
    mode = p0;
  }

  public byte getMode() {
    return mode;
  }

  public void paint(Graphics2D p0, int p1, int p2, int p3, int p4) {
    throw new UnsupportedOperationException();
  }
}
