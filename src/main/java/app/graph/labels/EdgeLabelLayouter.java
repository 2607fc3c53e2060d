package app.graph.labels;

import app.geom.Dimension2;
import app.geom.Position;
import app.geom.Label;
import app.geom.Listener;
import app.mirira.DerivedLabelSpec;
import app.mirira.GraphModelBase;
import app.mirira.LabelSpec;
import app.mirira.LayoutSupplier;
import app.mirira.NodeSize;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.PointList;

/**
 * Creates nodes with default sizes, copies the labels of the owner nodes onto
 * them and connects the created nodes with edges.
 */
public class EdgeLabelLayouter implements LabelLayouter {
  /**
   * All three role sizes default to 40 x 30; subclasses can change them by overriding sizeFor.
   */
  static private final Dimension2 nodeSize  = new Dimension2(40.0, 30.0);
  static private final Dimension2 groupSize = new Dimension2(40.0, 30.0);
  static private final Dimension2 labelSize = new Dimension2(40.0, 30.0);
  /**
   * Padding added around the largest label, so a 30 x 20 label asks for at least 40 x 30.
   */
  static private final Position labelPadding = new Position(5.0, 5.0, 5.0, 5.0);

  //--Implementation--//

  public Edge2 routeEdge(
      LayoutContext ctx, NodeHandle fromNode, NodeHandle toNode,
      Object edgeKey, boolean forward) {
    // When forward is false, source and target are swapped; the route is then copied from the edge
    // created for the key.
    Edge2 edge = forward
      ? ctx.connectEdge(fromNode, toNode, edgeKey)
      : ctx.connectEdge(toNode, fromNode, edgeKey);
    RouteHelper.applyRoute(ctx.createEdge(edgeKey), edge, ctx);
    return edge;
  }

  public NodeHandle layoutRoot(
    LayoutContext ctx, PointList edges, Object nodeKey
  ) {
    NodeHandle node = ctx.createNode(null);
    // Role 4 selects nodeSize; placeLabels may enlarge this size but never shrinks it.
    ctx.graph().setNodeSize(node, sizeFor(ctx, nodeKey, (byte) 4));

    // copy the labels of the owner node onto the new node
    NodeHandle edgeLabel = ctx.ownerNode(nodeKey);
    placeLabels(edgeLabel, node, ctx, true);
    return node;
  }

  public NodeHandle layoutLeaf(LayoutContext ctx, Object nodeKey) {
    NodeHandle node = ctx.createNode(null);
    // Leaf nodes get no labels, so their size stays as sizeFor returns it.
    ctx.graph().setNodeSize(node, sizeFor(ctx, nodeKey, (byte) 3));
    return node;
  }

  public NodeHandle layoutNode(LayoutContext ctx, Object nodeKey) {
    // Unlike root and leaf nodes, this node is created with the key itself.
    NodeHandle node = ctx.createNode(nodeKey);
    ctx.graph().setNodeSize(node, sizeFor(ctx, nodeKey, (byte) 2));

    // copy the labels of the owner node onto the new node
    NodeHandle edgeLabel = ctx.ownerNode(nodeKey);
    placeLabels(edgeLabel, node, ctx, true);
    return node;
  }

  public Edge2 routeLoop(
      LayoutContext ctx, NodeHandle fromNode, NodeHandle toNode, Object edgeKey) {
    // the direction depends on the node the key belongs to
    NodeHandle edgeLabel = ctx.nodeOf(edgeKey);
    // The owner node is used when the key has no node of its own.
    if (edgeLabel==null)
      edgeLabel = ctx.ownerNode(edgeKey);
    // A positive count on that node reverses the loop, so it runs from toNode to fromNode.
    return (edgeLabel.getCountA() > 0)
      ? ctx.connectEdge(toNode, fromNode, null)
      : ctx.connectEdge(fromNode, toNode, null);
  }

  public Edge2 routeEdgeWith(
      LayoutContext ctx, NodeHandle node1, NodeHandle node2, Object edgeKey, Object data) {

    // An existing edge for the key is reused and one is created only when none exists, so the
    // direction check below always has an edge.
    Edge2 edge = ctx.edgeOf(edgeKey);
    if (edge==null)
      edge = ctx.createEdge(edgeKey);

    // determine edge direction
    Edge2 newEdge =
      (edge.getSource() == node2)
      ? ctx.connectEdge(node1, node2, edgeKey)
      : ctx.connectEdge(node2, node1, edgeKey);

    // transfer the route of the original edge to the created edge
    RouteHelper.applyRoute(edge, newEdge, ctx);
    return newEdge;
  }

  //--Utility--//

  /**
   * Size requested for the specified role (4 root, 3 leaf, 2 node).  The
   * default implementation returns sizes specified by constants.  Subclasses
   * may override it.
   */
  protected Dimension2 sizeFor(LayoutContext ctx, Object key, byte role) {
    // Any role other than 4, 3 or 2 gets a new 30 x 30 size.
    if (role == 4)
      return nodeSize;
    if (role == 3)
      return groupSize;
    else if (role == 2)
      return labelSize;
    else
      return new Dimension2(30.0, 30.0);
  }

  /**
   * Makes copies of the labels of a source node, attaches them to the target
   * node and positions them on the node bounds based on the respective layout
   * strategies.
   */
  static void placeLabels(
      NodeHandle edgeLabelNode, NodeHandle labelNode, LayoutContext ctx,
      boolean node) {

    // Both graphs are cast to GraphModelBase, so a node from another model type throws
    // ClassCastException.
    GraphModelBase gpMod = (GraphModelBase) edgeLabelNode.getGraph();
    LabelSpec[] copies = gpMod.getEdgeBends(edgeLabelNode);
    if (copies==null || copies.length==0)
      return; // without labels, there is nothing to do

    // set node size based on largest label size
    if (node) {
      // Width and height are maximised separately, so labels of 20 x 10 and 12 x 18 give 20 x 18,
      // which is 30 x 28 after padding.
      double w = 0, h = 0;
      for (int i = 0; i < copies.length; i++) {
        Listener box = copies[i].getLabelBox().getBounds();
        h = Math.max(h, box.getHeight());
        w = Math.max(w, box.getWidth());
      }

      // node sizes do not shrink, but may expand in size to accommodate the labels
      GraphModelBase dest = (GraphModelBase) labelNode.getGraph();
      Dimension2 old = dest.getNodeSize(labelNode);
      // Each dimension keeps the larger of the current size and the padded label size.
      dest.setNodeSizeXY(labelNode,
        Math.max(old.width,  w + labelPadding.left + labelPadding.right),
        Math.max(old.height, h + labelPadding.top  + labelPadding.bottom));
    }

    // copy labels to node based on layout strategy
    NodeSize box = ((GraphModelBase) labelNode.getGraph()).getNodeBox(labelNode);
    // The box is read after resizing, so every label is placed against the final bounds.
    for (int i = 0; i < copies.length; i++) {
      DerivedLabelSpec copy = copyLabel(copies[i], labelNode, ctx);

      // Center the label on the node, then let the layout strategy
      // pick the target and the resulting position.
      Label text = copies[i].getLabelBox();
      // The label is centred first so that createKey and boxFor start from the node centre; a box at
      // (10, 20) sized 40 x 30 centres at (30, 35).
      text.setCenter(
        box.getX() + 0.5 * box.getWidth(), box.getY() + 0.5 * box.getHeight());
      LayoutSupplier layout = copy.getRule();
      Object target = layout.createKey(text, box);
      Label newText = layout.boxFor(copies[i].getLabelSize(), box, target);
      copy.setRuleKey(target);
      copy.setLabelBox(newText);
    }
  }

  static DerivedLabelSpec copyLabel(LabelSpec source, NodeHandle targetNode, LayoutContext ctx) {
    // copy label, offset and layout strategy
    DerivedLabelSpec l = new DerivedLabelSpec();
    // Label, offset and layout come from the source; the anchor is handled separately below.
    l.setLabelBox(source.getLabelBox());
    l.setRuleKey(source.getRuleKey());
    l.setRule(source.getRule());

    // move anchor to copy to keep correct anchor
    LabelAnchor o = ctx.anchorOf(source);
    // An anchor action is attached only when the source has an anchor; the target node is attached
    // in either case.
    if (o!=null)
      ctx.attach(l, new AnchorAction(l, o));

    // attach the copied label to the target node
    ctx.attach(l, targetNode);
    return l;
  }
}
