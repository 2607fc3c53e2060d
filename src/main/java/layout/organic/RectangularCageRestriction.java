/*
 * Restriction that confines output to one fixed rectangle. The constructor builds a single
 * RectangleRestriction stage. The two apply methods register that stage with a Placement as both a
 * regular and a bounds stage, before or after. applyCage instead writes the rectangle into the
 * rectangle returned by boundsOf.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import layout.organic.core.Placement;
import layout.organic.core.PlacementStage;
import layout.organic.core.RectangleRestriction;

import java.awt.geom.Rectangle2D;

class RectangularCageRestriction extends OutputRestriction {

  RectangularCageRestriction(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    // The same stage instance is shared by every registration made by this restriction.
    restriction = new RectangleRestriction(new Rectangle2D.Double(this.x, this.y, this.width, this.height));
  }

  void applyCage(Placement cfg) {
    boundsOf(cfg).setRect(x, y, width, height);
  }

  void applyRestrictionBefore(Placement cfg, GraphModelBase graph) {
    cfg.addBefore(restriction);
    cfg.addBeforeBounds(restriction);
  }

  void applyRestrictionAfter(Placement cfg, GraphModelBase graph) {
    cfg.addAfter(restriction);
    cfg.addAfterBounds(restriction);
  }

  public String toString() {
    return "Rectangular Cage OutputRestriction x:" + x + " y:" + y + " w:" + width + " h:" + height;
  }

  private final double x;
  private final double y;
  private final double width;
  private final double height;
  private PlacementStage restriction;
}
