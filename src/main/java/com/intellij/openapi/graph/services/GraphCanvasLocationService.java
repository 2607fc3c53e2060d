/*
 * Maps graph nodes between graph (world) coordinates, canvas pixels and screen pixels, picks a
 * graph position for a new node, and places and sizes popups over a graph view. The singleton
 * keeps no state, so every method reads the builder's Graph2D realizers or node layouts together
 * with the view's zoom and view point on each call. The screen-based methods add the canvas
 * component's on-screen origin, so the canvas must be showing when they run. The popup helpers
 * build on the coordinate methods (node screen position, view center, graph size), and the two
 * bounding-box overloads collect nodes through the same cursor loop.
 */
package com.intellij.openapi.graph.services;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.ui.scale.JBUIScale;
import com.intellij.util.ui.JBUI;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

public final class GraphCanvasLocationService {
  private static final @NotNull GraphCanvasLocationService INSTANCE = new GraphCanvasLocationService();
  public static @NotNull GraphCanvasLocationService getInstance() {
    return INSTANCE;
  }

  private GraphCanvasLocationService() {
  }

  /**
   * Computes the screen coordinates of the given node of the specified builder.
   *
   * @param node    node, which coordinates should be computed.
   * @param builder builder which this node was taken from.
   * @return       {@link Point}, which contains the screen coordinates of the node.
   */
  public @NotNull Point getNodeCoordinatesOnScreen(@NotNull Node node, @NotNull GraphBuilder<?, ?> builder) {
    Graph2D graph = builder.getGraph();
    Graph2DView view = builder.getView();
    Point viewPoint = view.getViewPoint();

    NodeRealizer realizer = graph.getRealizer(node);

    double nodeX = realizer.getX();
    double nodeY = realizer.getY();

    double realX = view.getCanvasComponent().getLocationOnScreen().getX();
    double realY = view.getCanvasComponent().getLocationOnScreen().getY();

    // World to screen: subtract the view point (the world coordinate at the canvas's top-left
    // corner), scale by zoom, then add the canvas's screen origin. With node x 300, view point x
    // 100, zoom 0.5 and canvas at screen x 50, the result is 200 * 0.5 + 50 = 150.
    double screenX = (nodeX - viewPoint.x) * view.getZoom() + realX;
    double screenY = (nodeY - viewPoint.y) * view.getZoom() + realY;


    // Only x is clamped, to the canvas's left edge; a node above the visible area still gets a y
    // above the canvas.
    screenX = Math.max(screenX, realX);

    return new Point((int)screenX, (int)screenY);
  }

  public @NotNull Point getNodeCoordinatesOnCanvas(@NotNull Node node, @NotNull GraphBuilder<?, ?> builder) {
    Graph2DView view = builder.getView();

    NodeRealizer realizer = builder.getGraph().getRealizer(node);
    // Converts the realizer's top-left corner, not its center.
    return new Point(view.toViewCoordX(realizer.getX()), view.toViewCoordY(realizer.getY()));
  }

  public @NotNull Rectangle getNodeBoundsOnCanvas(@NotNull Node node, @NotNull GraphBuilder<?, ?> builder) {
    Graph2DView view = builder.getView();

    double zoom = view.getZoom();
    NodeRealizer realizer = builder.getGraph().getRealizer(node);
    // Origin goes through the view's own conversion, while width and height are scaled by zoom and
    // truncated to int.
    return new Rectangle(
      view.toViewCoordX(realizer.getX()),
      view.toViewCoordY(realizer.getY()),
      (int)(realizer.getWidth()  * zoom),
      (int)(realizer.getHeight() * zoom)
    );
  }

  public @NotNull Point getGraphCenterOnScreen(@NotNull GraphBuilder<?, ?> builder) {
    Graph2DView view = builder.getView();

    Dimension viewSize = view.getViewSize();
    Point viewPoint = view.getCanvasComponent().getLocationOnScreen();

    // The center of the visible view area, not of the graph content; integer division drops odd
    // half pixels.
    return new Point(viewPoint.x + viewSize.width / 2, viewPoint.y + viewSize.height / 2);
  }

  public @NotNull Point getGraphCenterOnCanvas(@NotNull GraphBuilder<?, ?> builder) {
    Dimension viewSize = builder.getView().getViewSize();

    return new Point(viewSize.width / 2, viewSize.height / 2);
  }

  public @NotNull Point getBestPositionForNode(@NotNull GraphBuilder<?, ?> builder) {
    // Sentinels mean "nothing seen yet". The scan tracks the rightmost right edge, the smallest
    // left x, and, for the node(s) with the lowest bottom edge, their bottom, right edge and top
    // y.
    double graphWidth = -Double.MAX_VALUE;
    double lowWidth = Double.MAX_VALUE;
    double rightOfLowerNodes = -Double.MAX_VALUE;
    double widthOfLowerNodes = -Double.MAX_VALUE;
    double heightOfLowerNodes = -Double.MAX_VALUE;
    double heightOfNodes = -Double.MAX_VALUE;

    for (Node node : builder.getGraph().getNodeArray()) {
      NodeLayout nodeLayout = builder.getGraph().getNodeLayout(node);

      if (nodeLayout == null) continue;

      double nodeWidth = nodeLayout.getWidth();
      double nodeNewWidth = nodeLayout.getX() + nodeWidth;
      double nodeHeight = nodeLayout.getHeight();
      double nodeNewHeight = nodeLayout.getY() + nodeHeight;

      if (nodeNewWidth > graphWidth) {
        graphWidth = nodeNewWidth;
      }
      if (nodeNewWidth - nodeWidth < lowWidth) {
        lowWidth = nodeNewWidth - nodeWidth;
      }
      // Using >= means nodes tied on the lowest bottom edge merge, with the rightmost right edge
      // kept. A strictly lower node resets that right edge. The top y keeps the largest value
      // seen, across every node that was lowest at some point.
      if (nodeNewHeight >= heightOfNodes) {
        widthOfLowerNodes = nodeNewHeight == heightOfNodes ? Math.max(widthOfLowerNodes, nodeLayout.getX()) : nodeLayout.getX();
        heightOfLowerNodes = Math.max(heightOfLowerNodes, nodeLayout.getY());
        rightOfLowerNodes = nodeNewHeight == heightOfNodes ? Math.max(nodeNewWidth, rightOfLowerNodes) : nodeNewWidth;
        heightOfNodes = nodeNewHeight;
      }
    }

    // No node has a layout, so a fixed default position is returned.
    if (heightOfNodes == -Double.MAX_VALUE || rightOfLowerNodes == -Double.MAX_VALUE) {
      return new Point(200, 200);
    }

    Point environs = new Point();

    // If the lowest node ends within 100 units of the graph's right edge, the new node goes 20
    // below the graph at its leftmost x. Otherwise it goes 20 right of that node, at its top.
    // Example: right edge 500, lowest node's right edge 450, so 50 < 100 and the new node goes
    // below. Point.setLocation rounds the doubles to ints.
    if (graphWidth - rightOfLowerNodes < 100) {
      environs.setLocation(lowWidth, heightOfNodes + 20);
    }
    else {
      environs.setLocation(rightOfLowerNodes + 20, heightOfLowerNodes);
    }

    return environs;
  }

  public void showPopupBeneathNode(@NotNull JBPopup popup, @NotNull GraphBuilder<?, ?> builder, @NotNull Node node) {
    Graph2DView view = builder.getView();

    Point nodeCoords = getNodeCoordinatesOnScreen(node, builder);
    // 24 world units below the node's top-left corner, scaled by zoom (48 pixels at zoom 2).
    popup.showInScreenCoordinates(view.getCanvasComponent(), new Point(nodeCoords.x, nodeCoords.y + (int)(24 * view.getZoom())));
  }

  public void showPopupInTopCenterOfViewport(@NotNull JBPopup popup, @NotNull GraphBuilder<?, ?> builder) {
    JComponent component = builder.getView().getCanvasComponent();
    // Requires the canvas's parent to be a JComponent, or the cast fails.
    JComponent parent = (JComponent)component.getParent();
    Rectangle area = parent.getBounds();
    Point location = area.getLocation();
    SwingUtilities.convertPointToScreen(location, parent);
    Dimension popupSize = popup.getSize();
    // Until the popup has a size, a third of the screen width (scaled) stands in for its width
    // when centering.
    int popupWidth = popupSize != null ? popupSize.width : JBUI.scale(Toolkit.getDefaultToolkit().getScreenSize().width / 3);
    popup.showInScreenCoordinates(component, new Point(location.x + area.width / 2 - popupWidth / 2, location.y + 10));
  }

  public void showInGraphCenter(@NotNull JBPopup popup, @NotNull GraphBuilder<?, ?> builder) {
    Point center = getGraphCenterOnScreen(builder);
    // Shifts up and left by 100 pixels, so a popup of about 200x200 sits centered on the view.
    popup.showInScreenCoordinates(builder.getView().getCanvasComponent(), new Point(center.x - 100, center.y - 100));
  }

  public boolean setBestPopupSizeForGraph(@NotNull JBPopup popup, @NotNull GraphBuilder<?, ?> builder) {
    // A disposed popup is left alone and reported as not fitting.
    if (popup.isDisposed()) return false;

    Dimension graphSize = calcGraphSize(builder);

    // Border around the graph plus space for the popup header.
    Dimension recommendedSize =
        new Dimension(graphSize.width + 2 * 20, graphSize.height + 2 * 20 + 20);

    // Stays true only if neither dimension had to be clamped.
    boolean canFitOnScreen = true;

    Dimension screenSize = popup.getContent().getToolkit().getScreenSize();
    // Keeps a 200-pixel margin. Example: a 1900-wide graph asks for 1940, which is clamped to 1720
    // on a 1920 screen, and false is returned.
    if (recommendedSize.width > screenSize.width - 200) {
      canFitOnScreen = false;
      recommendedSize.width = screenSize.width - 200;
    }

    if (recommendedSize.height > screenSize.height - 200) {
      canFitOnScreen = false;

      recommendedSize.height = screenSize.height - 200;
    }

    popup.setSize(recommendedSize);
    return canFitOnScreen;
  }

  public <N, E> @NotNull Dimension calcGraphSize(@NotNull GraphBuilder<N, E> builder) {
    // The bounds start at 0, so the origin is always inside them. Nodes spanning x 100..300 give a
    // width of 300, not 200.
    double leftX = 0;
    double leftY = 0;
    double rightX = 0;
    double rightY = 0;

    // Model objects with no graph node or no layout are skipped, not counted.
    for (final N nodeObject : builder.getNodeObjects()) {
      final Node node = builder.getNode(nodeObject);
      if (node == null) {
        continue;
      }

      NodeLayout nodeLayout = builder.getGraph().getNodeLayout(node);
      if (nodeLayout == null) {
        continue;
      }
      leftX = Math.min(leftX, nodeLayout.getX());
      leftY = Math.min(leftY, nodeLayout.getY());
      rightX = Math.max(rightX, nodeLayout.getX() + nodeLayout.getWidth());
      rightY = Math.max(rightY, nodeLayout.getY() + nodeLayout.getHeight());
    }

    for (E edgeObject : builder.getEdgeObjects()) {
      Edge edge = builder.getEdge(edgeObject);
      if (edge == null) {
        continue;
      }

      EdgeLayout edgeLayout = builder.getGraph().getEdgeLayout(edge);
      if (edgeLayout == null) {
        continue;
      }
      // Every edge point counts, so bends outside the nodes widen the result.
      for (int i = 0; i < edgeLayout.pointCount(); i++) {
        YPoint point = edgeLayout.getPoint(i);

        leftX = Math.min(leftX, point.getX());
        leftY = Math.min(leftY, point.getY());
        rightX = Math.max(rightX, point.getX());
        rightY = Math.max(rightY, point.getY());
      }
    }

    int graphWidth = (int)(rightX - leftX);
    int graphHeight = (int)(rightY - leftY);
    // A zero extent on one axis falls back to 400 scaled pixels on that axis.
    if (graphWidth == 0) {
      graphWidth = JBUIScale.scale(400);
    }
    if (graphHeight == 0) {
      graphHeight = JBUIScale.scale(400);
    }

    // All-zero bounds (no laid-out nodes or edge points, or everything collapsed at the origin)
    // return a 400x400 size from JBUI.
    if (leftX == 0 && leftY == 0 && rightX == 0 && rightY == 0) {
      return JBUI.size(400);
    }

    return new Dimension(graphWidth, graphHeight);
  }

  public @NotNull Rectangle getBoundingBoxOfNodes(@NotNull Graph2D graph) {
    // A width of -1 marks the rectangle as empty. An empty graph returns it unchanged as (0, 0,
    // -1, -1).
    Rectangle rv = new Rectangle(0, 0, -1, -1);
    NodeCursor nc = graph.nodes();
    if (nc.ok()) {
      do {
        graph.getRealizer(nc.node()).calcUnionRect(rv);
        nc.next();
      }
      while (nc.ok());
    }
    return rv;
  }

  public @NotNull Rectangle getBoundingBoxOfNodes(@NotNull Graph2D graph, @NotNull GraphLayout layout) {
    Rectangle rv = new Rectangle(0, 0, -1, -1);
    NodeCursor nc = graph.nodes();
    if (nc.ok()) {
      do {
        // Takes positions from the given layout instead of the graph's realizers, so a layout can
        // be measured before it is applied.
        calcUnionRect(rv, layout.getNodeLayout(nc.node()));
        nc.next();
      }
      while (nc.ok());
    }
    return rv;
  }
  /**
   * A width of 0 or less counts as empty, so the next layout replaces the frame instead of being
   * unioned with it. This includes a zero-width first node. Otherwise the frame grows to cover
   * both, and because a Rectangle holds ints, setFrame widens it to the enclosing integer bounds.
   */
  private static void calcUnionRect(@NotNull Rectangle2D result, @NotNull NodeLayout layout) {
    if (result.getWidth() <= 0) {
      result.setFrame(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight());
    }
    else {
      double minX = Math.min(layout.getX(), result.getX());
      double maxX = Math.max(layout.getX() + layout.getWidth(), result.getX() + result.getWidth());
      double minY = Math.min(layout.getY(), result.getY());
      double maxY = Math.max(layout.getY() + layout.getHeight(), result.getY() + result.getHeight());

      result.setFrame(minX, minY, maxX - minX, maxY - minY);
    }
  }
}
