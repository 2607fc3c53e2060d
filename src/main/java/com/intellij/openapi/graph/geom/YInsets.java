/*
 * Insets convertible to AWT java.awt.Insets through toInsets.
 */
package com.intellij.openapi.graph.geom;

import java.awt.Insets;

public interface YInsets
{
  Insets toInsets();
}
