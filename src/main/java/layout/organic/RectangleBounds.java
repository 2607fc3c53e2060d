/*
 * Wraps an AWT Rectangle as a ScopedHolder, copying its coordinates into a Listener once at
 * construction; later changes to the public rectangle field are not seen through getRect.
 */
package layout.organic;

import app.geom.Listener;
import app.geom.ScopedHolder;

import java.awt.Rectangle;

class RectangleBounds implements ScopedHolder {

  RectangleBounds(Rectangle rectangle) {
    this.rectangle = rectangle;
    bounds = new Listener(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
  }

  public Listener getRect() {
    return bounds;
  }

  public Rectangle rectangle;
  private Listener bounds;

  public Listener getBounds() {
    return getRect();
  }
}
