/*
 * A PaintDelegate that draws elements from the owner's getPrimary() source and paints each edge or
 * node through the owner's finishEdge or finishNode.
 */
package app.editor;

import java.awt.Graphics2D;

final class PainterDelegate2
  implements PaintDelegate
{
  private final PainterOwner owner;
  
  private PainterDelegate2(PainterOwner owner)
  {
    this.owner = owner;
  }
  
  public LayerSource getSource()
  {
    return this.owner.getPrimary();
  }
  
  public void paint(Graphics2D g, EdgeRealizerHandle edge)
  {
    this.owner.finishEdge(g, edge);
  }
  
  public void paint(Graphics2D g, NodeRealizerImplHandle node)
  {
    this.owner.finishNode(g, node);
  }
  
  /**
   * The marker is ignored; this only makes the private constructor reachable.
   */
  PainterDelegate2(PainterOwner owner, Object marker)
  {
    this(owner);
  }
}
