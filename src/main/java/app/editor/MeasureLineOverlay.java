package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * The overlay representing the measure line.
 * It consists of the line and a label drawn at its end point.
 */
class MeasureLineOverlay implements Paintable {
  // the outer tool
  private final MeasureTool owner;
  
  /** the measure line */ 
  private Line2D line;

  /** painter for the label at the end of the line */
  private LabelPainter label;
  
    // cached line start x coordinate
    private double startX;

    // cached line start y coordinate
    private double startY;

    /**
   * Creates an instance. 
   */
  MeasureLineOverlay(MeasureTool owner) {
    this.owner = owner;

    // the line geometry, updated on each paint
    this.line = new Line2D.Double();
    
    // use a default label
    this.label = LabelPainter.DEFAULT;
  }

  /**
   * @see Paintable#paint(Graphics2D)
   */
  public void paint(Graphics2D gfx) {
    // The start point is recomputed on every paint from the view point plus the owner's offset, so
    // the line follows the view.
    this.startX = owner.viewOf(owner).getViewPoint().getX()
          + owner.getOffsetX();
    this.startY = owner.viewOf(owner).getViewPoint().getY()
          + owner.getOffsetY();
    line.setLine(
      startX, 
      startY, 
      startX + owner.getWidth(),
      startY + owner.getHeight()
    );
      
    // render line
    gfx.draw(line);

    // draw label at the end of the line
    label.draw(gfx,
      startX + owner.getWidth(), startY + owner.getHeight(),
      owner.getLabelWidth(), owner.getLabelHeight()
    );
  }

  /**
   * @see Paintable#getBounds()
   */
  public Rectangle getBounds() {
    // Uses the last painted line, grown by 5 on every side. A line from (0,0) to (20,10) gives
    // (-5,-5,30,20); before the first paint the result is (-5,-5,10,10).
    Rectangle box = line.getBounds();
    box.x-=5;
    box.y-=5;
    box.width+=10;
    box.height+=10;
    return box;
  }
}
