// Stand-in for the IDE platform's popup: a window shown at a screen point.
package com.intellij.openapi.ui.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JComponent;

public interface JBPopup {
  void showInScreenCoordinates(Component owner, Point point);

  Dimension getSize();

  void setSize(Dimension size);

  boolean isDisposed();

  JComponent getContent();
}
