package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

import app.reflect.PointList;
import app.geom.Point2;

/**
 *  This class paints a scaled version of another canvas in a circular
 * area of a canvas, like a magnifying glass.
 */
class MagnifierTool implements Paintable {
  /** WHITE */
  private static final int WHITE_RGB = 0x00FFFFFF;
  /**
   * The owner whose canvas contains instances of this class.
   */
  private final MagnifierHost host;
  
  /**
   * The view that paints the magnified content.
   */
  private Graph2DViewHandle magnifiedTool;

  /** center of magnifing tool */
  private Point2 center;

  /** radius of the lens */
  private int radius;

  /** magnification factor */
  private double scale;

  /**
   * Paintables of the canvas that are temporarily added to the magnified
   * view while painting.
   */
  PointList pendingItems;

  /** 
   * Toggles between re-registering with the canvas and actually painting.
   */
  private boolean pendingRegistration;

  /**
   * An offscreen buffer for the magnified content.
   */
  private BufferedImage buffer; 

  // ...............................................................................
  // construction
  // ...............................................................................

  /**
   * Creates a new instance that uses the given view as magnified tool.
   */
  MagnifierTool(MagnifierHost host,
                        Graph2DViewHandle magnifiedTool) {

    this.host = host;
    
    this.pendingRegistration = true;
    this.pendingItems        = new PointList();
    
    this.scale      = 2.0;
    this.radius     = 100;
    this.center     = Point2.ORIGIN;

      this.magnifiedTool = magnifiedTool;
  }

  // ...............................................................................
  // painting
  // ...............................................................................

  /**
   * @see Paintable#paint(Graphics2D)
   */
  public void paint(Graphics2D gfx) {
    // Paint passes alternate: while pendingRegistration is true, the call only adds and removes
    // this paintable, clears the flag and returns. The lens is therefore drawn on every second
    // pass, and the first pass after construction draws nothing.
    if(pendingRegistration) {
      // add and remove this paintable once, then skip this paint pass
      host.canvas.addPaintable(this);
      host.canvas.removePaintable(this);
      pendingRegistration = false;
      return;
    } else {
      pendingRegistration = true;
    }
	  
    // Works on a copy so that the translate, scale, clip, color and stroke changes below never
    // reach the caller's graphics; the copy is disposed at the end.
    gfx = (Graphics2D) gfx.create();
    Rectangle2D dest = getLensRect();
    Ellipse2D area = new Ellipse2D.Double();
    area.setFrame(dest);

    double zoom = host.canvas.getZoom(); 
    // Converts screen pixels to canvas units, e.g. zoom 2 gives 0.5.
    double unzoom = 1.0d / zoom; 

    // At scale 1.0 no content is painted; only the border is drawn.
    if(scale != 1.0) {
      AffineTransform saveAT = gfx.getTransform();
      Shape saveClip = gfx.getClip();

      // Any non-null value for this client property selects direct painting into the clipped
      // ellipse instead of the offscreen buffer.
      if(host.canvas.getClientProperty("MagnifierViewMode.noDoubleBuffering") != null) {
        gfx.clip(area);

        // translate using magnifier position
        gfx.translate(dest.getX(), dest.getY());

        drawMagnifiedContent(gfx);
      } else {
        // translate using magnifier position
        gfx.translate(dest.getX(), dest.getY());

        // The buffer is measured in screen pixels: radius 100 gives a 200 x 200 buffer. An
        // existing buffer is reused while it is at least that large, so only its top-left edge x
        // edge region is drawn.
        int edge = 2 * radius;
        if( buffer == null ||
            buffer.getWidth()  < edge || 
            buffer.getHeight() < edge 
        ) {
          buffer = createBuffer(gfx, edge, edge);
        }

        // visualize the edge buffer content just like the canvas
        Graphics2D buffergfx = buffer.createGraphics();
        buffergfx.addRenderingHints(gfx.getRenderingHints());
        buffergfx.setClip(0,0,edge,edge);

        
        // (a) add the items of the canvas to the magnified view
        collectItems();

        GraphView graph = host.getGraphView();
        // (2a) adjust settings
        magnifiedTool.attachTo(graph);
        magnifiedTool.setSize(edge, edge);
        // Multiplied by zoom because the buffer is in screen pixels and is scaled back by unzoom
        // when drawn.
        magnifiedTool.setScale(scale * zoom);
        magnifiedTool.setLocation(center.x,center.y);
         // (2b) paint this few graphs view
        magnifiedTool.paint(buffergfx);
        graph.removeView(magnifiedTool);

        // (c) remove the items from the magnified view again
        flushPending();

        buffergfx.dispose();

        // work on the circular area
        int radiusQuadrat = radius * radius;
        // Pixels outside the circle are set to white with zero alpha, so they are transparent in
        // the ARGB buffer. At the first pixel inside the circle, y jumps to its mirror row edge -
        // y, which lies just as far from the centre. For example, with radius 100 and x = 100, y
        // goes from 0 straight to 200 and the column ends.
        for(int x = 0; x < edge; ++x) {
          for(int y = 0; y < edge; ++y) {
            int dx = x - radius;
            int dy = y - radius;
            if (radiusQuadrat < dx * dx + dy * dy)  {
              buffer.setRGB(x,y,WHITE_RGB);
            } else {
              // skip the inside of the circle
              y = Math.max(y, edge - y);
            }

          }    
        }
        
        // Undoes the canvas zoom for the screen-pixel buffer; this comes after the translate, so
        // the lens origin stays in canvas units.
        gfx.scale(unzoom,unzoom);
        gfx.drawImage(buffer,
                      0, 0, edge, edge,
                      0, 0, edge, edge,
                      null);
      }


      // Restored before the border is drawn, so the border is neither clipped to the ellipse nor
      // scaled by unzoom.
      gfx.setTransform(saveAT);
      gfx.setClip(saveClip);
    }

    // draw the border:
    gfx.setColor(Color.BLACK);
    // Dividing by zoom keeps the border 1.5 screen pixels wide at any zoom.
    gfx.setStroke(new BasicStroke((float) (1.5 * unzoom)));
    gfx.draw(area);
    gfx.dispose();
  }

  /**
   * Painting the magnified content...
   */
  private void drawMagnifiedContent(Graphics2D gfx) {
    // (a) add the items of the canvas to the magnified view
    collectItems();

    GraphView graph = host.getGraphView();
    // (2a) adjust settings
    magnifiedTool.attachTo(graph);
    // 20 screen pixels in canvas units, e.g. 10 at zoom 2.
    double safetyMargin = 20d / host.canvas.getZoom();
    magnifiedTool.setSize((int) (2* radius / host.canvas.getZoom()), (int) (2* radius / host.canvas.getZoom()));
    // Unlike the buffered path, gfx gets no unzoom here, so the scale is used without multiplying
    // by zoom.
    magnifiedTool.setScale(scale);
    magnifiedTool.setLocation(center.x, center.y);
    // This size, set after setLocation, is the one in effect when painting. It adds the margin to
    // the height only: radius 100 at zoom 2 gives 100 x 110.
    magnifiedTool.setSize((int) (2 * radius / host.canvas.getZoom()), (int) (2 * radius / host.canvas.getZoom() + safetyMargin));
    // (2b) paint this few graphs view
    magnifiedTool.paint(gfx);
    graph.removeView(magnifiedTool);

    // (c) remove the items from the magnified view again
    flushPending();
  }

  /**
   * @see Paintable#getBounds()
   */
  public Rectangle getBounds() {
    Rectangle bounds = new Rectangle();
    // Rectangle rounds outward to the smallest integer rectangle that encloses the lens.
    bounds.setFrame(getLensRect());
    return bounds;
  }

  public Rectangle2D getLensRect() {
    Rectangle2D.Double dest = new Rectangle2D.Double();
    // The radius is in screen pixels. Dividing by zoom gives canvas units, so radius 100 at zoom 2
    // around (50,50) gives the frame (0,0,100,100).
    double r = radius / host.canvas.getZoom();
    dest.setFrame(center.x - r, center.y - r, 2.0d * r, 2.0d * r);
    return dest;
  }

  public void collectItems() {
    for(final Paintable p: (Collection<Paintable>) host.canvas.paintables()) {
      // Skips the host's magnifier, so the lens is not painted into its own content.
      if(p == MagnifierHost.magnifierOf(host)) continue;
      // Each item is recorded so that flushPending removes exactly the items that were added.
      pendingItems.add(p);
      magnifiedTool.add(p);
    }
  }

  public void flushPending() {
    // Drains pendingItems completely; without a preceding collectItems this does nothing.
    while(!pendingItems.isEmpty()) {
      Paintable item = (Paintable) pendingItems.pop();
      magnifiedTool.remove(item);
    }
  }         

  // ...............................................................................
  // properties
  // ...............................................................................

  public  void setCenter(Point2 point) {
    this.center = point;
  }
  
  public Point2 getCenter() {
    return center;
  }
  
  public int getRadius() {
    return radius;
  }
  
  public void setRadius(int newSize) {
    this.radius = newSize;
  }
  
  public  double getScale() {
    return scale;
  }

  public  void  setScale(double newScale) {
    scale = newScale;
  }

  // ...............................................................................
  // implementation
  // ...............................................................................

  private BufferedImage createBuffer(Graphics2D gfx, final int width, final int height) {
    GraphicsConfiguration conf = gfx.getDeviceConfiguration();
    if(conf != null) {
      // Both branches yield an image with alpha, which the transparent fill outside the circle
      // needs.
      return conf.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
    } else {
      return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }
  }


  
}
