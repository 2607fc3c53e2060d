/*
 * Holds the bend colour and draws each bend in the given collection as a square centred on the
 * point formed from the bend's j_5() and N() values. Plain painting fills 5-unit squares;
 * highlighted painting uses 7-unit squares.
 */
package com.intellij.openapi.graph.impl.view;

import j.Z.N0;
import j.Z.hi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jetbrains.annotations.NotNull;

/**
 * Paints an edge's bends as small squares in the bend colour; highlighted, they are drawn larger, selected ones
 * filled and the others outlined.
 */
public class MyBendsPainter implements MyBendColorHolder
{
  private static final double SIZE = 5;

  @NotNull
  private Color myBendsColor = Color.DARK_GRAY;

  @Override
  @NotNull
  public Color getBendsColor()
  {
    return myBendsColor;
  }

  @Override
  public void setBendsColor(@NotNull Color bendsColor)
  {
    myBendsColor = bendsColor;
  }

  public void paintBends(Graphics2D gfx, N0 bends)
  {
    gfx.setColor(myBendsColor);
    // Every element is cast to hi without a check, so the collection must hold only hi bends.
    for (Object bend : bends) {
      gfx.fill(square((hi)bend, SIZE));
    }
  }

  public void paintHighlightedBends(Graphics2D gfx, N0 bends, boolean selected)
  {
    gfx.setColor(myBendsColor);
    for (Object bend : bends) {
      final Rectangle2D square = square((hi)bend, SIZE + 2);
      // A highlighted square is filled only when selected is true and the bend's j_6() is true;
      // otherwise it is outlined, so a call with selected false outlines every bend.
      if (selected && ((hi)bend).j_6()) gfx.fill(square); else gfx.draw(square);
    }
  }

  private static Rectangle2D square(hi bend, double size)
  {
    // The top-left corner is the centre minus half the size: a bend at (10,20) with size 5 gives a
    // square from (7.5,17.5) to (12.5,22.5).
    return new Rectangle2D.Double(bend.j_5() - size / 2, bend.N() - size / 2, size, size);
  }
}
