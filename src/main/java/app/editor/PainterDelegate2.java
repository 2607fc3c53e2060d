package app.editor;

import java.awt.Graphics2D;

/**
 * Paint strategy for an owner: it uses the owner's getPrimary layer and draws each element with
 * the owner's simple finish methods.
 */
final class PainterDelegate2
  implements PaintDelegate
{
  private final PainterOwner owner;
  
  private PainterDelegate2(PainterOwner paramEditorRenderingHintPainter)
  {
    this.owner = paramEditorRenderingHintPainter;
  }
  
  public LayerSource getSource()
  {
    return this.owner.getPrimary();
  }
  
  public void paint(Graphics2D paramGraphics2D, EdgeRealizerHandle paramEdgeCutoff)
  {
    this.owner.finishEdge(paramGraphics2D, paramEdgeCutoff);
  }
  
  public void paint(Graphics2D paramGraphics2D, NodeRealizerImplHandle paramD)
  {
    this.owner.finishNode(paramGraphics2D, paramD);
  }
  
  /**
   * Second constructor that only delegates, letting other classes build this delegate although the
   * main constructor is private.
   */
  PainterDelegate2(PainterOwner paramEditorRenderingHintPainter, Object paramConstructorMarker)
  {
    this(paramEditorRenderingHintPainter);
  }
}
