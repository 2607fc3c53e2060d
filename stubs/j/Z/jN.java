// Stand-in for the graph library's class j.Z.jN (obfuscated name).
// The graph view: a Swing component showing the world area from the view point at the zoom; view modes get its mouse
// events. It paints the graph plainly: the grid as dots when visible, groups as boxes round their members labelled at
// the top, edges as lines between node centres with their labels' text by them, nodes as labelled boxes.
package j.Z;

import j.j.A;
import j.q.jE;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class jN extends graph.view.Graph2DViewHandle implements B7, com.intellij.ui.components.Magnificator {
  private final List<tB> modes = new ArrayList<>();
  private final List<dW> viewChangeListeners = new ArrayList<>();
  private final List<Pg> drawables = new ArrayList<>();
  private final List<Pg> backgroundDrawables = new ArrayList<>();
  private Color gridColor = Color.LIGHT_GRAY;
  private Rectangle2D worldRect = new Rectangle2D.Double();
  private double viewX;
  private double viewY;
  private boolean fitContentOnResize;
  private hI viewControl;
  private int horizontalScrollBarPolicy;
  private int verticalScrollBarPolicy;
  private boolean inputSuppressed;
  private boolean gridMode;
  private boolean gridVisible;
  private double gridResolution = 20;
  private int gridType;
  private int contentPolicy;
  private double zoom = 1;
  private Pu graph2D;
  private hP hitInfoFactory;
  private rv graph2DRenderer = new rv();
  private double paintDetailThreshold;
  private tx backgroundRenderer;
  private boolean antialiasedPainting;
  private RenderingHints renderingHints;

  public JPanel N() {
    throw new UnsupportedOperationException();
  }

  public void h() {
    throw new UnsupportedOperationException();
  }

  public void n(boolean a) {
    fitContentOnResize = a;
  }

  public boolean n() {
    return fitContentOnResize;
  }

  public void j(hI a) {
    viewControl = a;
  }

  public hI j_4() {
    return viewControl;
  }

  public int j_11() {
    return horizontalScrollBarPolicy;
  }

  public int t_3() {
    return verticalScrollBarPolicy;
  }

  public void h(int a) {
    horizontalScrollBarPolicy = a;
  }

  public void t(int a) {
    verticalScrollBarPolicy = a;
  }

  public void N(int a, int b) {
    h(a);
    t(b);
  }

  public boolean P() {
    throw new UnsupportedOperationException();
  }

  public void N(tB a) {
    modes.add(a);
    a.activeView(this);
  }

  public void j(tB a) {
    modes.remove(a);
    a.activeView(null);
  }

  public Iterator j_13() {
    return new ArrayList<>(modes).iterator();
  }

  public boolean b() {
    return inputSuppressed;
  }

  public void q(boolean a) {
    inputSuppressed = a;
  }

  /**
   * Grid mode is only stored; nothing here snaps positions to the grid.
   */
  public void t(boolean a) {
    gridMode = a;
  }

  public void j(boolean a) {
    gridVisible = a;
  }

  public boolean h_3() {
    return gridMode;
  }

  public boolean j_14() {
    return gridVisible;
  }

  public void j(double a) {
    gridResolution = a;
  }

  public double N_5() {
    return gridResolution;
  }

  public void q(int a) {
    gridType = a;
  }

  public int N_6() {
    return gridType;
  }

  public void j(Color a) {
    gridColor = a;
  }

  public Color j_15() {
    return gridColor;
  }

  public void j(int a, int b, int c, int d) {
    N((double)a, b, c, d);
  }

  public Rectangle j_16() {
    return worldRect.getBounds();
  }

  public void N(double a, double b, double c, double d) {
    worldRect = new Rectangle2D.Double(a, b, c, d);
  }

  public Rectangle2D j_17() {
    return worldRect;
  }

  public JComponent N_7() {
    return this;
  }

  public Image j_19() {
    throw new UnsupportedOperationException();
  }

  /** Fits the frames of the graph's nodes into the view. */
  public void N_8() {
    Rectangle bounds = N_9();
    if (bounds.isEmpty()) return;
    if (getWidth() > 0 && getHeight() > 0) t(bounds.getX() - 20, bounds.getY() - 20, bounds.getWidth() + 40, bounds.getHeight() + 40);
    else N(bounds.getCenterX(), bounds.getCenterY());
  }

  public void b(boolean a) {
    throw new UnsupportedOperationException();
  }

  public int q() {
    return contentPolicy;
  }

  public void j(int a) {
    contentPolicy = a;
  }

  /** The union of the frames of the graph's nodes, empty for no nodes. */
  public Rectangle N_9() {
    graph2D.getHierarchyManager().fitGroups();
    Rectangle2D bounds = null;
    for (Object node : graph2D.getNodeArray()) {
      qP r = graph2D.getRealizer((graphlib.base.NodeHandle)node);
      Rectangle2D frame = new Rectangle2D.Double(r.t(), r.q(), r.N_6(), r.j_9());
      bounds = bounds == null ? frame : bounds.createUnion(frame);
    }
    return bounds == null ? new Rectangle() : bounds.getBounds();
  }

  public void j(Rectangle a) {
    t(a.getX(), a.getY(), a.getWidth(), a.getHeight());
  }

  public Dimension N_10() {
    return getSize();
  }

  public void q(Graphics2D a) {
    paintComponent(a);
  }

  public void N(double a, double b) {
    viewX = a - getWidth() / (2 * zoom);
    viewY = b - getHeight() / (2 * zoom);
    repaint();
  }

  public Point2D N_11() {
    return new Point2D.Double(viewX + getWidth() / (2 * zoom), viewY + getHeight() / (2 * zoom));
  }

  public Dimension j_20() {
    return getSize();
  }

  public void j_7() {
    repaint();
  }

  /**
   * This call and the four-number call below repaint the whole component and ignore their
   * arguments.
   */
  public void N(Rectangle2D a) {
    repaint();
  }

  public void j(double a, double b, double c, double d) {
    repaint();
  }

  public void q_3() {
    throw new UnsupportedOperationException();
  }

  public double j_21() {
    return zoom;
  }

  public void t(double a) {
    Point2D center = N_11();
    zoom = a;
    N(center.getX(), center.getY());
  }

  /** Zooms by the factor about the point: the world point under it stays there. */
  public Point magnify(double scale, Point at) {
    double x = N_15(at.x), y = j_30(at.y);
    zoom *= scale;
    j(x - at.x / zoom, y - at.y / zoom);
    return at;
  }

  public void t(double a, double b, double c, double d) {
    zoom = Math.min(getWidth() / c, getHeight() / d);
    N(a + c / 2, b + d / 2);
  }

  public void j(Cursor a) {
    setCursor(a);
  }

  public Cursor j_22() {
    return getCursor();
  }

  public Pu j_8() {
    return graph2D;
  }

  public void N(Pu a) {
    if (graph2D != null) graph2D.views.remove(this);
    graph2D = a;
    if (a != null) a.views.add(this);
  }

  public hP j_23() {
    return hitInfoFactory;
  }

  public void j(hP a) {
    hitInfoFactory = a;
  }

  public void N(int a) {
    throw new UnsupportedOperationException();
  }

  public void N(Rectangle a) {
    throw new UnsupportedOperationException();
  }

  public void j(Rectangle2D a) {
    throw new UnsupportedOperationException();
  }

  public void j(JPopupMenu a, double b, double c) {
    a.show(this, N_14(b), j_29(c));
  }

  public Frame j_5() {
    return (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  public void h(boolean a) {
    throw new UnsupportedOperationException();
  }

  public void j(qp a, double b, double c) {
    throw new UnsupportedOperationException();
  }

  public void j(qp a, double b, double c, PropertyChangeListener d) {
    throw new UnsupportedOperationException();
  }

  public void j(qp a, double b, double c, PropertyChangeListener d, boolean e) {
    throw new UnsupportedOperationException();
  }

  public void j(qp a, double b, double c, PropertyChangeListener d, boolean e, boolean f) {
    throw new UnsupportedOperationException();
  }

  public void N(qp a, double b, double c, PropertyChangeListener d, boolean e) {
    throw new UnsupportedOperationException();
  }

  public void N(qp a, double b, double c, PropertyChangeListener d, boolean e, boolean f) {
    throw new UnsupportedOperationException();
  }

  public Component j_6() {
    return this;
  }

  public Rectangle2D N_12() {
    return new Rectangle2D.Double(viewX, viewY, getWidth() / zoom, getHeight() / zoom);
  }

  public void j(int a, int b) {
    j((double)a, b);
  }

  public void j(double a, double b) {
    viewX = a;
    viewY = b;
    repaint();
  }

  public Point j_24() {
    return new Point((int)viewX, (int)viewY);
  }

  public Point2D j_25() {
    return new Point2D.Double(viewX, viewY);
  }

  public Object j() {
    return this;
  }

  /**
   * Listeners are kept but never notified by this stub.
   */
  public void j(dW a) {
    viewChangeListeners.add(a);
  }

  public void N(Pg a) {
    drawables.add(a);
  }

  public Collection N_13() {
    return drawables;
  }

  public void j(Pg a) {
    drawables.remove(a);
  }

  public void q(Pg a) {
    backgroundDrawables.add(a);
  }

  public Collection j_27() {
    return backgroundDrawables;
  }

  public void t(Pg a) {
    backgroundDrawables.remove(a);
  }

  public rv j_28() {
    return graph2DRenderer;
  }

  public void j(rv a) {
    graph2DRenderer = a;
  }

  /**
   * Stored only; painting here does not consult the detail threshold.
   */
  public void N(double a) {
    paintDetailThreshold = a;
  }

  public double t_4() {
    return paintDetailThreshold;
  }

  public int N_14(double a) {
    return (int)Math.round((a - viewX) * zoom);
  }

  public int j_29(double a) {
    return (int)Math.round((a - viewY) * zoom);
  }

  public double N_15(int a) {
    return a / zoom + viewX;
  }

  public double j_30(int a) {
    return a / zoom + viewY;
  }

  public void j(tx a) {
    backgroundRenderer = a;
  }

  public tx j_31() {
    return backgroundRenderer;
  }

  public void j(A a) {
    throw new UnsupportedOperationException();
  }

  public void j(double a, Point2D b, boolean c) {
    throw new UnsupportedOperationException();
  }

  public boolean N_16() {
    return antialiasedPainting;
  }

  public void N(boolean a) {
    antialiasedPainting = a;
  }

  public void j(RenderingHints a) {
    renderingHints = a;
  }

  public RenderingHints j_32() {
    return renderingHints;
  }

  public void N(jE a) {
    throw new UnsupportedOperationException();
  }

  public void j(jE a) {
    throw new UnsupportedOperationException();
  }

  /**
   * Paints the graph directly rather than through the renderer, background renderer or drawables
   * set on the view, which are only stored here; antialiasing is always on, whatever the
   * antialiasing flag or rendering hints say.
   */
  @Override
  protected void paintComponent(java.awt.Graphics g) {
    super.paintComponent(g);
    if (graph2D == null) return;
    Graphics2D gfx = (Graphics2D)g.create();
    gfx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintGridAndGroups(gfx);
    gfx.setColor(Color.GRAY);
    for (Object edge : graph2D.getEdgeArray()) {
      qP source = graph2D.getRealizer(((graphlib.base.EdgeHandle)edge).source());
      qP target = graph2D.getRealizer(((graphlib.base.EdgeHandle)edge).target());
      gfx.drawLine(N_14(source.n_3()), j_29(source.h_3()), N_14(target.n_3()), j_29(target.h_3()));
      paintLabels(gfx, graph2D.getRealizer((graphlib.base.EdgeHandle)edge), source, target);
    }
    for (Object node : graph2D.getNodeArray()) {
      qP r = graph2D.getRealizer((graphlib.base.NodeHandle)node);
      if (r instanceof j.Z.N.GroupNodeRealizerHandle) continue;
      Rectangle box = new Rectangle(N_14(r.t()), j_29(r.q()), (int)Math.round(r.N_6() * zoom), (int)Math.round(r.j_9() * zoom));
      gfx.setColor(new Color(0xFFF2CC));
      gfx.fill(box);
      gfx.setColor(Color.DARK_GRAY);
      gfx.draw(box);
      String text = r.j_13();
      if (text != null) {
        int width = gfx.getFontMetrics().stringWidth(text);
        gfx.drawString(text, (int)box.getCenterX() - width / 2, (int)box.getCenterY() + gfx.getFontMetrics().getAscent() / 2 - 1);
      }
    }
    gfx.dispose();
  }

  // a view set to fit its content on resize does so whenever its size changes
  {
    addComponentListener(new java.awt.event.ComponentAdapter() {
      @Override
      public void componentResized(java.awt.event.ComponentEvent e) {
        if (fitContentOnResize && graph2D != null) N_8();
      }
    });
  }

  /** The grid's dots when it is visible; the groups fitted round their members, outer ones first, under the rest. */
  private void paintGridAndGroups(Graphics2D gfx) {
    // The grid type is not read, so the grid is always dots; it is skipped when a cell is under 4
    // pixels, e.g. resolution 20 at zoom 0.15 spans 3.
    if (gridVisible && gridResolution * zoom >= 4) {
      gfx.setColor(gridColor);
      Rectangle2D world = N_12();
      for (double x = Math.ceil(world.getX() / gridResolution) * gridResolution; x < world.getMaxX(); x += gridResolution) {
        for (double y = Math.ceil(world.getY() / gridResolution) * gridResolution; y < world.getMaxY(); y += gridResolution) {
          gfx.fillRect(N_14(x), j_29(y), 2, 2);
        }
      }
    }
    j.Z.N.HierarchyManagerHandle hierarchy = graph2D.getHierarchyManager();
    hierarchy.fitGroups();
    Object[] nodes = graph2D.getNodeArray();
    java.util.Arrays.sort(nodes, java.util.Comparator.comparingInt(hierarchy::getDepth));
    for (Object node : nodes) {
      qP r = graph2D.getRealizer((graphlib.base.NodeHandle)node);
      if (!(r instanceof j.Z.N.GroupNodeRealizerHandle)) continue;
      Rectangle box = new Rectangle(N_14(r.t()), j_29(r.q()), (int)Math.round(r.N_6() * zoom), (int)Math.round(r.j_9() * zoom));
      gfx.setColor(new Color(0xEEF3FA));
      gfx.fill(box);
      gfx.setColor(Color.DARK_GRAY);
      gfx.draw(box);
      if (r.j_13() != null) gfx.drawString(r.j_13(), box.x + 6, box.y + gfx.getFontMetrics().getAscent() + 2);
    }
  }

  /** The edge's label texts by its middle, in their fonts. */
  private void paintLabels(Graphics2D gfx, qZ realizer, qP source, qP target) {
    Graphics2D labels = (Graphics2D)gfx.create();
    for (int i = 0; i < realizer.labelCount(); i++) {
      EdgeLabelHandle label = realizer.getLabel(i);
      labels.setFont(gfx.getFont().deriveFont(label.getFontStyle(), (float)(label.getFontSize() * zoom)));
      labels.drawString(label.getText(), N_14((source.n_3() + target.n_3()) / 2) + 4, j_29((source.h_3() + target.h_3()) / 2) - 4);
    }
    labels.dispose();
  }
}
