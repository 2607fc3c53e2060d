package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.LabelSpec;
import app.mirira.NodeSize;
import app.geom.Listener;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * A wrapper for <code>Constraint</code> instances which takes node ports into
 * account.
 */
public class DistanceConstraint implements Constraint {

  private Constraint inner;
  private GraphModelBase context;

  /**
   * Creates a new instance delegating to the specified inner constraint.
   */
  public DistanceConstraint(Constraint constraint) {
    this.inner = constraint;
  }

  /**
   * Applies the distance constraints to the specified <code>GraphModel</code>.
   */
  public void apply(GraphModelBase model, NodeList2[] layers, DataMap layout) {
    // The previous mappers are saved so they can be put back once the inner constraint has run.
    DataMap oldStartMapper = model.getDataMap(Constraint.PRIMARY_KEY);
    PropertyOverride startMapper = new PropertyOverride(
        this, oldStartMapper, true);
    DataMap oldEndMapper = model.getDataMap(Constraint.SECONDARY_KEY);
    PropertyOverride endMapper = new PropertyOverride(
        this, oldEndMapper, false);
    // computeDistance reads context, so it is only usable during apply. Before and after apply,
    // context is null.
    this.context = model;
    model.addDataMap(Constraint.PRIMARY_KEY, startMapper);
    model.addDataMap(Constraint.SECONDARY_KEY, endMapper);
    try {
      this.inner.apply(model, layers, layout);
    } finally {
      this.context = null;
      model.addDataMap(PRIMARY_KEY, oldStartMapper);
      model.addDataMap(SECONDARY_KEY, oldEndMapper);
    }
  }

  /**
   * Computes how far the ports of a node reach beyond its bounds, on the left
   * side when <code>valueSide</code> is true and on the right side otherwise.
   */
  protected double computeDistance(NodeHandle node, boolean valueSide) {
    NodeSize box = context.getNodeBox(node);
    LabelSpec[] labels = context.getNodePortArray(node);
    // A node with no ports adds no distance.
    if ((labels == null) || (labels.length <= 0)) {
      return 0.0;
    } else {
      // Starting at 0 means the result is never negative, and ports lying inside the box
      // contribute nothing.
      double value = 0.0;
      for (int i = 0; i < labels.length; i++) {
        Listener offset = labels[i].getLabelBox().getBounds();
        if (valueSide) {
          // The left reach is box left minus port left. A box at x = 10 with a port at x = 4 gives
          // 6.
          value = Math.max(value, box.getX() - offset.getX());
        } else {
          // The right reach is port right minus box right. A box spanning 10 to 50 with a port
          // ending at 58 gives 8.
          value = Math.max(value, (offset.getX() + offset.getWidth()) - (box.getX() + box.getWidth()));
        }
      }
      return value;
    }
  }

  /**
   * Passes the given <code>BooleanPropertyMap</code> on to the inner constraint.
   */
  public void addConstraint(BooleanPropertyMap constraintMap) {
    this.inner.addConstraint(constraintMap);
  }

  /**
   * Minimum distance between two nodes.
   */
  public void setMinimumDistance(double minimumDistance) {
    // Negative values are rejected before they reach the inner constraint, while zero is allowed.
    if (minimumDistance < 0.0) {
      throw new IllegalArgumentException("Minimum distance should be non-negative: " + minimumDistance);
    }
    this.inner.setMinimumDistance(minimumDistance);
  }

  /**
   * Maximum distance between two nodes.
   */
  public void setMaximumDistance(double maximumDistance) {
    if (maximumDistance < 0.0) {
      throw new IllegalArgumentException("Minimum distance should be non-negative: " + maximumDistance);
    }
    this.inner.setMaximumDistance(maximumDistance);
  }

  /**
   * Sets the padding.
   */
  public void setPadding(double padding) {
    if (padding < 0.0) {
      throw new IllegalArgumentException("Minimum distance should be non-negative: " + padding);
    }
    this.inner.setPadding(padding);
  }

  /**
   * Sets the spacing.
   */
  public void setSpacing(double spacing) {
    if (spacing < 0.0) {
      throw new IllegalArgumentException("Minimum distance should be non-negative: " + spacing);
    }
    this.inner.setSpacing(spacing);
  }

}
