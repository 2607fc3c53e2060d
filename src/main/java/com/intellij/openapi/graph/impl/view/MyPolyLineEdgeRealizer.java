/*
 * Paints an edge's bends through its own MyBendsPainter instead of the inherited painting, and
 * carries the bend color over when the realizer is copied.
 */
package com.intellij.openapi.graph.impl.view;

import j.Z.qZ;
import j.Z.qo;

import java.awt.Color;
import java.awt.Graphics2D;

import org.jetbrains.annotations.NotNull;

public final class MyPolyLineEdgeRealizer extends qo implements MyBendColorHolder {
  @NotNull
  private MyBendsPainter myBendsPainter = new MyBendsPainter();

  public MyPolyLineEdgeRealizer() {
  }

  public MyPolyLineEdgeRealizer(final qZ realizer) {
    super(realizer);
  }

  @Override
  @NotNull
  public Color getBendsColor() {
    return myBendsPainter.getBendsColor();
  }

  @Override
  public void setBendsColor(@NotNull Color bendsColor) {
    myBendsPainter.setBendsColor(bendsColor);
  }

  @Override
  public qZ createCopy(qZ realizer) {
    MyPolyLineEdgeRealizer result = new MyPolyLineEdgeRealizer(realizer);
    // The copy gets a fresh painter from the field initializer, so the bend color has to be copied
    // explicitly or the copy would show the painter's default color.
    result.setBendsColor(getBendsColor());
    return result;
  }

  @Override
  protected void paintBends(Graphics2D gfx) {
    myBendsPainter.paintBends(gfx, A);
  }

  @Override
  protected void paintHighlightedBends(Graphics2D gfx) {
    myBendsPainter.paintHighlightedBends(gfx, A, t());
  }
}
