/*
 * Exposes node cell editing in an interaction mode by forwarding each public method to the
 * matching underscore method of a CellEditorModePeer, with arguments in the same order and results
 * returned unchanged. The peer comes from ViewMode's _peer on first use and is cached in myPeer.
 * This class holds no editing state of its own, so the editing node, the editor and whether
 * editing is under way all belong to the peer.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Node;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import javax.swing.JComponent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class CellEditorMode extends ViewMode
{
  /**
   * One underscore twin per public method, with the same parameters and return type; a public
   * method added to the mode needs its twin here.
   */
  public interface CellEditorModePeer extends ViewModePeer
  {
    boolean _editNode(Node _node, EventObject _eventObject);
    boolean _isNodeEditable(Node _node);
    Object _getUserObject(Node _node);
    void _setUserObject(Node _node, Object _o);
    boolean _shouldStartCellEditing(MouseEvent _mouseEvent);
    NodeCellEditor _getNodeCellEditor(Node _node);
    boolean _isCellEditing();
    void _startCellEditing(NodeRealizer _nodeRealizer, NodeCellEditor _nodeCellEditor);
    NodeCellEditor _getEditor();
    Node _getEditingNode();
    void _cancelCellEditing();
    boolean _stopCellEditing();
    void _cellEditingCanceled();
    void _cellEditingStopped();
    void _installEditor(JComponent _jComponent, NodeRealizer _nodeRealizer);
    void _removeEditor();
  }

  private CellEditorModePeer myPeer;

  private CellEditorModePeer peer()
  {
    // A result that is not a CellEditorModePeer makes the cast throw ClassCastException; a null
    // one is not cached, so the lookup repeats on each call and the forwarding call throws
    // NullPointerException.
    if (myPeer == null) myPeer = (CellEditorModePeer)_peer(CellEditorModePeer.class);
    return myPeer;
  }

  /**
   * No null check on the node or the event happens here or in any method below.
   */
  public boolean editNode(Node _node, EventObject _eventObject)
  {
    return peer()._editNode(_node, _eventObject);
  }

  public boolean isNodeEditable(Node _node)
  {
    return peer()._isNodeEditable(_node);
  }

  public Object getUserObject(Node _node)
  {
    return peer()._getUserObject(_node);
  }

  public void setUserObject(Node _node, Object _o)
  {
    peer()._setUserObject(_node, _o);
  }

  public boolean shouldStartCellEditing(MouseEvent _mouseEvent)
  {
    return peer()._shouldStartCellEditing(_mouseEvent);
  }

  public NodeCellEditor getNodeCellEditor(Node _node)
  {
    return peer()._getNodeCellEditor(_node);
  }

  public boolean isCellEditing()
  {
    return peer()._isCellEditing();
  }

  public void startCellEditing(NodeRealizer _nodeRealizer, NodeCellEditor _nodeCellEditor)
  {
    peer()._startCellEditing(_nodeRealizer, _nodeCellEditor);
  }

  public NodeCellEditor getEditor()
  {
    return peer()._getEditor();
  }

  public Node getEditingNode()
  {
    return peer()._getEditingNode();
  }

  public void cancelCellEditing()
  {
    peer()._cancelCellEditing();
  }

  /**
   * The boolean is the peer's; nothing here interprets it.
   */
  public boolean stopCellEditing()
  {
    return peer()._stopCellEditing();
  }

  public void cellEditingCanceled()
  {
    peer()._cellEditingCanceled();
  }

  public void cellEditingStopped()
  {
    peer()._cellEditingStopped();
  }

  public void installEditor(JComponent _jComponent, NodeRealizer _nodeRealizer)
  {
    peer()._installEditor(_jComponent, _nodeRealizer);
  }

  public void removeEditor()
  {
    peer()._removeEditor();
  }
}
