// Stand-in for the graph library's clipboard (obfuscated j.Z.nz): copies the subgraph of the given nodes and pastes
// copies of it into a graph, through the graph copier with the copy factory set. It keeps no selection and places
// nothing.
package j.Z;

import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeListHandle;
import graphlib.util.CopyFactoryHandle;
import graphlib.util.GraphCopierHandle;
import j.h.jv;
import j.t.U;
import j.t.X;
import j.t.w;

import java.beans.PropertyChangeListener;
import javax.swing.Action;

/**
 * In this stub only copying and the plain paste work; the paste and copy variants that take
 * coordinates or a node, the three methods returning an Action, the listener methods and a few
 * others throw UnsupportedOperationException, and the selection-observer flag is only stored.
 */
public class nz {
  private GraphHandle clipboard;
  private jv copyFactory;
  private byte pasteTargetGroupPolicy;
  private boolean selectionStateObserverEnabled;

  public jv j() {
    return copyFactory;
  }

  public void j(jv p0) {
    copyFactory = p0;
  }

  public boolean t() {
    return clipboard == null || !clipboard.nodes().j_7();
  }

  private GraphCopierHandle copier() {
    GraphCopierHandle copier = new GraphCopierHandle();
    if (copyFactory != null) copier.setCopyFactory((CopyFactoryHandle)copyFactory);
    return copier;
  }

  public boolean j_5() {
    throw new UnsupportedOperationException();
  }

  public void j(U p0, X p1) {
    clipboard = copier().copy((GraphHandle)p0, (NodeCursorHandle)p1);
  }

  public Object j(U p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public Object j(U p0, w p1, double p2, double p3) {
    throw new UnsupportedOperationException();
  }

  public Object j_7(U p0) {
    return clipboard == null ? new NodeListHandle() : copier().copy(clipboard, (GraphHandle)p0);
  }

  public Object j(U p0, w p1) {
    throw new UnsupportedOperationException();
  }

  public byte j_8() {
    return pasteTargetGroupPolicy;
  }

  public void j(byte p0) {
    pasteTargetGroupPolicy = p0;
  }

  public Action t_3() {
    throw new UnsupportedOperationException();
  }

  public Action N() {
    throw new UnsupportedOperationException();
  }

  public Action j_9() {
    throw new UnsupportedOperationException();
  }

  public void j(PropertyChangeListener p0) {
    throw new UnsupportedOperationException();
  }

  public void N(PropertyChangeListener p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_10() {
    throw new UnsupportedOperationException();
  }

  public void j_12() {
    throw new UnsupportedOperationException();
  }

  public boolean N_4() {
    return selectionStateObserverEnabled;
  }

  public void j(boolean p0) {
    selectionStateObserverEnabled = p0;
  }
}
