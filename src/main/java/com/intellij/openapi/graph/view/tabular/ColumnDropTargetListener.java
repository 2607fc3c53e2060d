/*
 * A drag-and-drop target listener bound to a settable TableSupport. Beside the five
 * DropTargetListener callbacks, it carries a getter and setter for each of these: default width,
 * default minimum width, default insets as YInsets, a maximum level, a use-table-defaults flag,
 * and a drawable height.
 */
package com.intellij.openapi.graph.view.tabular;

import com.intellij.openapi.graph.geom.YInsets;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

public interface ColumnDropTargetListener extends DropTargetListener
{
  TableSupport getTableSupport();
  void setTableSupport(TableSupport tableSupport);
  void dragEnter(DropTargetDragEvent dtde);
  void dragOver(DropTargetDragEvent dtde);
  void dropActionChanged(DropTargetDragEvent dtde);
  void dragExit(DropTargetEvent dte);
  void drop(DropTargetDropEvent dtde);
  double getDefaultWidth();
  void setDefaultWidth(double value);
  double getDefaultMinimumWidth();
  void setDefaultMinimumWidth(double value);
  YInsets getDefaultInsets();
  void setDefaultInsets(YInsets insets);
  int getMaxLevel();
  void setMaxLevel(int maxLevel);
  boolean isUsingTableDefaults();
  void setUsingTableDefaults(boolean b);
  double getDrawableHeight();
  void setDrawableHeight(double value);
}
