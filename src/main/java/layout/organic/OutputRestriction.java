package layout.organic;

import app.layout.organic.core.OrganicCore;
import app.mirira.GraphModelBase;
import layout.organic.core.Placement;

import java.awt.geom.Rectangle2D;

/**
 * A restriction of where an organic layout may put its nodes: it adds its stages to the placement
 * run before and after the force steps.
 */
public abstract class OutputRestriction {

  /**
   * Restricts nothing.
   */
  public static final OutputRestriction NONE = new UnrestrictedOutput();

  /**
   * Keeps the nodes inside the rectangle at (x, y) of the given width and height.
   */
  public static OutputRestriction createRectangularCageRestriction(double x, double y, double width, double height) {
    return new RectangularCageRestriction(x, y, width, height);
  }

  static Rectangle2D boundsOf(Placement cfg) {
    return cfg.getBounds();
  }

  static Placement restrictionData(OrganicCore core) {
    return core.getPlacement();
  }

  /**
   * Sets the placement's bounds, the middle the nodes gather round; none by default.
   */
  void applyCage(Placement cfg) {
  }

  void applyRestrictionBefore(Placement cfg, GraphModelBase graph) {
  }

  void applyRestrictionAfter(Placement cfg, GraphModelBase graph) {
  }

  /**
   * Puts this restriction's stages on the core's placement.
   */
  void applyRestriction(OrganicCore core) {
    // The cage comes first, so the bounds are set before any stage is added.
    applyCage(restrictionData(core));
    // Both hooks run now, at setup; whatever they add to the placement runs later, before or after
    // the force steps.
    applyRestrictionBefore(restrictionData(core), core.getGraph());
    applyRestrictionAfter(restrictionData(core), core.getGraph());
  }
}
