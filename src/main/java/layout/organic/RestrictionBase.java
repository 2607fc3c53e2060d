package layout.organic;

import app.mirira.GraphModelBase;
import layout.organic.core.Placement;

import java.awt.geom.Rectangle2D;

/**
 * A restriction of where an organic layout may put its nodes: it adds its stages to the placement
 * run before and after the force steps.
 */
abstract class RestrictionBase {

  static Rectangle2D boundsOf(Placement cfg) {
    return cfg.getBounds();
  }

  abstract void applyRestrictionBefore(Placement cfg, GraphModelBase graph);

  abstract void applyRestrictionAfter(Placement cfg, GraphModelBase graph);
}
