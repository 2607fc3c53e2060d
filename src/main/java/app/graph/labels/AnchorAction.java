package app.graph.labels;

import app.mirira.LabelSpec;

/**
 * Moves an anchor to a label when the label is attached.
 */
class AnchorAction {
  final LabelSpec label;
  final LabelAnchor anchor;

  /**
   * Given as the target to LayoutContext.attach, it gives the label this anchor in place of a
   * node.
   */
  AnchorAction(LabelSpec label, LabelAnchor anchor) {
    this.label = label;
    this.anchor = anchor;
  }
}
