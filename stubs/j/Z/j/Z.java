// Stand-in for the graph library's table column drop target listener (obfuscated j.Z.j.Z): its settings; it handles no drops.
package j.Z.j;

import j.N.a;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public class Z implements java.awt.dnd.DropTargetListener {
  private l tableSupport;
  private double defaultWidth;
  private double defaultMinimumWidth;
  private a defaultInsets;
  private int maxLevel;
  private boolean usingTableDefaults;
  private double drawableHeight;

  public l j() {
    return tableSupport;
  }

  public void j(l p0) {
    tableSupport = p0;
  }

  /**
   * Each drag and drop callback throws here, so the listener handles no drop; the table support,
   * defaults, level and height are only stored.
   */
  public void dragEnter(DropTargetDragEvent p0) {
    throw new UnsupportedOperationException();
  }

  public void dragOver(DropTargetDragEvent p0) {
    throw new UnsupportedOperationException();
  }

  public void dropActionChanged(DropTargetDragEvent p0) {
    throw new UnsupportedOperationException();
  }

  public void dragExit(DropTargetEvent p0) {
    throw new UnsupportedOperationException();
  }

  public void drop(DropTargetDropEvent p0) {
    throw new UnsupportedOperationException();
  }

  public double j_5() {
    return defaultWidth;
  }

  public void t(double p0) {
    defaultWidth = p0;
  }

  public double N() {
    return defaultMinimumWidth;
  }

  public void j(double p0) {
    defaultMinimumWidth = p0;
  }

  public a j_6() {
    return defaultInsets;
  }

  public void j(a p0) {
    defaultInsets = p0;
  }

  public int j_7() {
    return maxLevel;
  }

  public void j(int p0) {
    maxLevel = p0;
  }

  public boolean j_8() {
    return usingTableDefaults;
  }

  public void j(boolean p0) {
    usingTableDefaults = p0;
  }

  public double t() {
    return drawableHeight;
  }

  public void N(double p0) {
    drawableHeight = p0;
  }
}
