// Stand-in for the graph library's class j.Z.tR (obfuscated name).
package j.Z;

import j.t.w;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

/**
 * Each method throws UnsupportedOperationException here; the library's class carries them out.
 */
public class tR extends tB {
  public boolean editNode(w p0, EventObject p1) {
    throw new UnsupportedOperationException();
  }

  public boolean isNodeEditable(w p0) {
    throw new UnsupportedOperationException();
  }

  public Object getUserObject(w p0) {
    throw new UnsupportedOperationException();
  }

  public void setUserObject(w p0, Object p1) {
    throw new UnsupportedOperationException();
  }

  public Object getNodeCellEditor(w p0) {
    throw new UnsupportedOperationException();
  }

  public boolean isCellEditing() {
    throw new UnsupportedOperationException();
  }

  public void startCellEditing(qP p0, r_ p1) {
    throw new UnsupportedOperationException();
  }

  public Object getEditor() {
    throw new UnsupportedOperationException();
  }

  public Object getEditingNode() {
    throw new UnsupportedOperationException();
  }

  public void cancelCellEditing() {
    throw new UnsupportedOperationException();
  }

  public boolean stopCellEditing() {
    throw new UnsupportedOperationException();
  }
}
