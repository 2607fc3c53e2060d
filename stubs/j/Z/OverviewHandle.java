// Stand-in for the graph library's overview: a view of the graph of another view, fitted to the whole graph, with fog
// (client property "Overview.FogColor") over all but the part the other view shows; pressing or dragging on it centres
// the other view there.
package j.Z;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Objects;

public class OverviewHandle extends jN {
  private final jN view;
  private List<Object> fitted;

  public OverviewHandle(jN view) {
    this.view = view;
    Pu graph = view.j_8();
    N(graph);
    // the other view stays the graph's current view
    graph.views.remove(this);
    graph.views.add(0, this);
    MouseAdapter mover = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        view.N(N_15(e.getX()), j_30(e.getY()));
        repaint();
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        mousePressed(e);
      }
    };
    addMouseListener(mover);
    addMouseMotionListener(mover);
  }

  @Override
  protected void paintComponent(Graphics g) {
    // fits the graph again only when it or the overview's size changed, as fitting repaints
    List<Object> fit = List.of(j_8().getNodeArray().length, getSize(), graphBounds());
    if (!fit.equals(fitted)) {
      fitted = fit;
      N_8();
    }
    super.paintComponent(g);
    Rectangle2D shown = view.N_12();
    Area fog = new Area(new Rectangle(getSize()));
    fog.subtract(new Area(new Rectangle2D.Double(N_14(shown.getX()), j_29(shown.getY()), shown.getWidth() * j_21(), shown.getHeight() * j_21())));
    Graphics2D gfx = (Graphics2D)g.create();
    gfx.setColor(Objects.requireNonNullElse((Color)getClientProperty("Overview.FogColor"), new Color(0, 0, 0, 20)));
    gfx.fill(fog);
    gfx.dispose();
  }

  private Rectangle2D graphBounds() {
    Rectangle2D bounds = new Rectangle2D.Double();
    for (Object node : j_8().getNodeArray()) bounds.add(j_8().getRealizer((graphlib.base.NodeHandle)node).j_27());
    return bounds;
  }
}
