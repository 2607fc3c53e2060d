package layout.organic;

import app.layout.organic.core.OrganicCore;
import app.mirira.GraphModelBase;
import layout.organic.core.Placement;

import java.awt.geom.Rectangle2D;

/**
 * A restriction of where an organic layout may put its nodes: it adds its stages to the placement
 * run before and after the force steps.
 */
abstract class OutputRestriction {

  static Rectangle2D boundsOf(Placement cfg) {
    return cfg.getBounds();
  }

  static Placement restrictionData(OrganicCore core) {
    return core.getPlacement();
  }

  void applyRestrictionBefore(Placement cfg, GraphModelBase graph) {
  }

  void applyRestrictionAfter(Placement cfg, GraphModelBase graph) {
  }

  /**
   * Puts this restriction's stages on the core's placement.
   */
  void applyRestriction(OrganicCore core) {
    applyRestrictionBefore(restrictionData(core), core.getGraph());
    applyRestrictionAfter(restrictionData(core), core.getGraph());
  }
}
