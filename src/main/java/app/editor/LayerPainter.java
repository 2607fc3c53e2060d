/*
 * A callback that paints one edge realizer or one node realizer in a given layer cell.
 */
package app.editor;

import java.awt.Graphics2D;

interface LayerPainter
{
  void paint(Graphics2D ctx, int cell, EdgeRealizerHandle edgesOfSection1);
  
  void paint(Graphics2D ctx, int cell, NodeRealizerImplHandle nodesOfSection);
}
