package app.mirira;

import layout.grouping.GroupingKeys;
import app.mirira.labeling.CandidateLabelPlacement;
import app.mirira.labeling.CombinedLabelLayouter;
import app.mirira.labeling.FilteringLabelPlacement;
import app.mirira.labeling.LabelPlacement;
import app.mirira.labeling.ModeLabelPlacement;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

import java.awt.Rectangle;

/**
 * Places edge labels.
 */
public class EdgeLabelPlacer implements LabelLayoutStage
{
  /**
   * The mode of the default label placement.
   */
  private static final byte MODE = 1;

  private static final boolean FLAG_P = false;

  private static final boolean FLAG_B = true;

  private static final boolean FLAG_N = false;

  /**
   * The layouter that places the labels.
   */
  private CombinedLabelLayouter placement;

  /**
   * The data-key under which the edge indicator is registered.
   */
  private Object key;

  /**
   * Whether the labels are placed.
   */
  private boolean enabled;

  /**
   * Ratio of the gap between the graph bounds and the temporary outer nodes.
   */
  private double ratio;

  /**
   * Create a new instance.
   */
  public EdgeLabelPlacer() {
    final ModeLabelPlacement p = new ModeLabelPlacement();
    // The placement mode is 1 with a ratio of 0.75.
    p.setMode(MODE);
    p.setRatio(0.75d);
    placement = new CombinedLabelLayouter();
    placement.setPrimaryPlacement(p);
    key = LabelPlacement.DEFAULT_KEY;
    enabled = false;
    // A negative ratio makes a positive gap negative, so on the side it sets directly no outer
    // nodes are created.
    ratio = -1.0;
  }

  /**
   * Returns whether or not this module is enabled.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Specifies whether or not this module should be enabled.
   */
  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Returns the data-key under which the edge indicator is registered.
   */
  public Object getDataKey() {
    return key;
  }

  /**
   * Specifies the data-key under which the edge indicator is registered.
   * @see #getDataKey()
   */
  public void setDataKey(final Object dataKey) {
    key = dataKey;
  }

  /**
   * Returns the {@link CombinedLabelLayouter} to place the labels.
   */
  public CombinedLabelLayouter getPlacement() {
    return placement;
  }

  /**
   * Specifies the {@link CombinedLabelLayouter} to place the labels.
   * @see #getPlacement()
   */
  public void setPlacement(final CombinedLabelLayouter placement) {
    this.placement = placement;
  }

  /**
   * Returns the ratio of the gap between the graph bounds and the temporary outer nodes.
   */
  public double getRatio() {
    return ratio;
  }

  /**
   * Specifies the ratio of the gap between the graph bounds and the temporary outer nodes.
   * @param ratio
   * @see #getRatio()
   */
  public void setRatio(final double ratio) {
    this.ratio = ratio;
  }

  /**
   * Places the labels if enabled, otherwise lays out with temporary port constraints.
   *
   * @param graph         the input graph
   * @param crossingFlag  not used
   * @param edgeIndicator one boolean indicator for every edge of the graph
   */
  public void apply(GraphModelBase graph, DataMap crossingFlag, DataMap edgeIndicator) {
    if (enabled) {
      placeLabels(graph, edgeIndicator);
    } else {
      reserveLabelSpace(graph, edgeIndicator);
    }
  }

  /**
   * Places the labels.
   */
  private void placeLabels(final GraphModelBase graph, final DataMap edgeIndicator) {
    // put edge indicator into graph
    graph.addDataProvider(key, edgeIndicator);

    // hand the indicator key to the placements
    final LabelPlacement labelPlacement = placement.getPrimaryPlacement();
    // Only these placement types receive the indicator key. Other types ignore the indicator.
    if (labelPlacement instanceof ModeLabelPlacement) {
      ((ModeLabelPlacement) labelPlacement).setIndicatorKey(key);
    } else if (labelPlacement instanceof FilteringLabelPlacement) {
      ((FilteringLabelPlacement) labelPlacement).setIndicatorKey(key);
    }

    final LabelPlacement secondaryPlacement = placement.getSecondaryPlacement();
    if (secondaryPlacement instanceof CandidateLabelPlacement) {
      ((CandidateLabelPlacement) secondaryPlacement).setIndicatorKey(key);
    }

    layoutWithOuterNodes(graph);

    // undo side-effects for caller
    graph.removeDataProvider(key);
  }

  /**
   * Lays out the graph with temporary source and target port constraints.
   * Existing constraints are kept; edges whose indicator is <code>false</code>
   * get newly created ones.
   *
   * @param graph         the input graph
   * @param edgeIndicator one boolean indicator for every edge of the graph
   */
  private void reserveLabelSpace(final GraphModelBase graph, final DataMap edgeIndicator) {
    final DataMap oldTPCProvider = graph.getDataProvider(PortConstraintKeys.TPC_KEY);
    final DataMap oldSPCProvider = graph.getDataProvider(PortConstraintKeys.SPC_KEY);
    final Mapper tempSPCProvider = graph.createEdgeMap();
    final Mapper tempTPCProvider = graph.createEdgeMap();

    final PortConstraintFactory pcUtils = new PortConstraintFactory();
    boolean onlyDefaults;
    for (final EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      final Edge2 e = ec.edge();
      // An edge whose indicator is true keeps only the constraints it already had, and no new one
      // is created for it.
      onlyDefaults = edgeIndicator.getBool(e);
      Object data = oldSPCProvider != null ? oldSPCProvider.get(e) : null;
      if (data != null) {
        tempSPCProvider.set(e, data);
      } else if (!onlyDefaults) {
        tempSPCProvider.set(e, pcUtils.create(graph, e, true, false));
      }
      data = oldTPCProvider != null ? oldTPCProvider.get(e) : null;
      if (data != null) {
        tempTPCProvider.set(e, data);
      } else if (!onlyDefaults) {
        tempTPCProvider.set(e, pcUtils.create(graph, e, false, false));
      }
    }
    // The temporary maps replace the caller's providers. These are put back after the layout, and
    // the temporary maps are disposed.
    graph.addDataProvider(PortConstraintKeys.SPC_KEY, tempSPCProvider);
    graph.addDataProvider(PortConstraintKeys.TPC_KEY, tempTPCProvider);
    layoutWithOuterNodes(graph);

    // undo side-effects for caller
    graph.removeDataProvider(PortConstraintKeys.TPC_KEY);
    graph.removeDataProvider(PortConstraintKeys.SPC_KEY);
    graph.disposeEdgeMap(tempTPCProvider);
    graph.disposeEdgeMap(tempSPCProvider);
    if (oldSPCProvider != null) {
      graph.addDataProvider(PortConstraintKeys.SPC_KEY, oldSPCProvider);
    }
    if (oldTPCProvider != null) {
      graph.addDataProvider(PortConstraintKeys.TPC_KEY, oldTPCProvider);
    }
  }

  /**
   * Adds temporary outer nodes around the graph bounds, runs the placement
   * and removes the outer nodes again.
   */
  private void layoutWithOuterNodes(final GraphModelBase graph) {
    NodeHandle left = null;
    NodeHandle right = null;
    NodeHandle top = null;
    NodeHandle bottom = null;
    final Rectangle bb = graph.getBounds();
    final double w = bb.width;
    final double h = bb.height;
    double gapX;
    double gapY;
    // A zero height is treated as aspect ratio 1 to avoid dividing by zero.
    final double r = h != 0 ? w / h : 1.0d;
    if (r > 1.0d) {
      gapY = h * ratio;
      // The gaps are chosen so that the padded area keeps the graph's aspect ratio. For example, w
      // 200, h 100 and ratio 0.5 give gapY 50 and gapX ((100+100)*2-200)/2=100, so the area is
      // 400x200.
      gapX = ((2.0d * gapY + h) * r - w) / 2.0d;
    } else {
      gapX = w * ratio;
      gapY = ((2.0d * gapX + w) / r - h) / 2.0d;
    }

    // A negative gap skips that pair of outer nodes. The other pair then uses a side gap of 0.
    if (gapY >= 0.0d) {
      final double sideGapX = Math.max(gapX, 0.0d);
      top = graph.createNode();
      // The top and bottom bars are 10 thick and reach 10 past the side gaps on each end.
      graph.setNodeSizeXY(top, w + 2 * sideGapX + 20.0d, 10.0d);
      graph.setNodeLocationXY(top, bb.x - sideGapX - 10, bb.y - gapY - 10);
      bottom = graph.createNode();
      graph.setNodeSizeXY(bottom, w + 2 * sideGapX + 20.0d, 10.0d);
      graph.setNodeLocationXY(bottom, bb.x - sideGapX - 10, bb.y + h + gapY);
    }
    if (gapX >= 0.0d) {
      final double sideGapY = Math.max(gapY, 0.0d);
      left = graph.createNode();
      graph.setNodeSizeXY(left, 10.0d, h + 2.0d * sideGapY);
      graph.setNodeLocationXY(left, bb.x - gapX - 10, bb.y - sideGapY);
      right = graph.createNode();
      graph.setNodeSizeXY(right, 10.0d, h + 2.0d * sideGapY);
      graph.setNodeLocationXY(right, bb.x + w + gapX, bb.y - sideGapY);
    }


    // wrap the registered provider for the duration of this method call
    final DataMap oldEdgeLabelPlacement = graph.getDataProvider(GroupingKeys.nodeIdKey);
    if (oldEdgeLabelPlacement != null) {
      // The grouping id provider is wrapped for the layout and restored afterwards.
      graph.addDataProvider(GroupingKeys.nodeIdKey, new LabelDataProvider(this, oldEdgeLabelPlacement));
    }
    placement.doLayout(graph);
    // undo side-effects for caller
    if (oldEdgeLabelPlacement != null) {
      graph.addDataProvider(GroupingKeys.nodeIdKey, oldEdgeLabelPlacement);
    }
    if (right != null) {
      graph.removeNode(right);
    }
    if (left != null) {
      graph.removeNode(left);
    }
    if (bottom != null) {
      graph.removeNode(bottom);
    }
    if (top != null) {
      graph.removeNode(top);
    }
  }
}
