package com.intellij.openapi.graph.impl.view;

import java.awt.Color;

import org.jetbrains.annotations.NotNull;

/**
 * A realizer whose bends are painted in a colour of their own.
 */
public interface MyBendColorHolder
{
  /**
   * The colour is non-null both ways: setBendsColor rejects null, so this getter never returns it.
   */
  @NotNull
  Color getBendsColor();

  void setBendsColor(@NotNull Color bendsColor);
}
