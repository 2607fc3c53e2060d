// Stand-in for the graph library's table row drop target listener (obfuscated j.Z.j.K): its settings; it handles no drops.
package j.Z.j;

import j.N.a;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public class K implements java.awt.dnd.DropTargetListener {
  private l tableSupport;
  private double defaultHeight;
  private double defaultMinimumHeight;
  private a defaultInsets;
  private int maxLevel;
  private boolean usingTableDefaults;
  private double drawableWidth;

  public l j() {
    return tableSupport;
  }

  public void j(l p0) {
    tableSupport = p0;
  }

  /**
   * Each drag and drop callback throws here, so the listener handles no drop; the table support,
   * defaults, level and width are only stored.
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
    return defaultHeight;
  }

  public void t(double p0) {
    defaultHeight = p0;
  }

  public double N() {
    return defaultMinimumHeight;
  }

  public void j(double p0) {
    defaultMinimumHeight = p0;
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
    return drawableWidth;
  }

  public void N(double p0) {
    drawableWidth = p0;
  }
}
