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
  public interface CellEditorModePeer extends ViewModePeer
  {
    void _setName(String s);
    String _getName();
    MouseEvent _getLastPressEvent();
    MouseEvent _getLastDragEvent();
    MouseEvent _getLastMoveEvent();
    MouseEvent _getLastReleaseEvent();
    MouseEvent _getLastClickEvent();
    void _firePropertyChange(String _s, Object _o, Object _o1);
    void _firePropertyChange(String _s, boolean _b, boolean _b1);
    void _firePropertyChange(String _s, int _i, int _i1);
    void _setActiveView(Graph2DView _graph2DView);
    void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1);
    void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2);
    void _deactivateChild(ViewMode _viewMode);
    void _setParent(ViewMode _viewMode);
    Graph2D _getGraph2D();
    HitInfo _getHitInfo(MouseEvent _mouseEvent);
    HitInfo _getHitInfo(double _v, double _v1);
    HitInfo _getLastHitInfo();
    void _setLastHitInfo(HitInfo _hitInfo);
    boolean _isModifierPressed(MouseEvent _mouseEvent);
    ViewMode _getParent();
    ViewMode _getChild();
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
    if (myPeer == null) myPeer = (CellEditorModePeer)_peer(CellEditorModePeer.class);
    return myPeer;
  }

  public void setName(String s)
  {
    peer()._setName(s);
  }

  public String getName()
  {
    return peer()._getName();
  }

  public MouseEvent getLastPressEvent()
  {
    return peer()._getLastPressEvent();
  }

  public MouseEvent getLastDragEvent()
  {
    return peer()._getLastDragEvent();
  }

  public MouseEvent getLastMoveEvent()
  {
    return peer()._getLastMoveEvent();
  }

  public MouseEvent getLastReleaseEvent()
  {
    return peer()._getLastReleaseEvent();
  }

  public MouseEvent getLastClickEvent()
  {
    return peer()._getLastClickEvent();
  }

  public void firePropertyChange(String _s, Object _o, Object _o1)
  {
    peer()._firePropertyChange(_s, _o, _o1);
  }

  public void firePropertyChange(String _s, boolean _b, boolean _b1)
  {
    peer()._firePropertyChange(_s, _b, _b1);
  }

  public void firePropertyChange(String _s, int _i, int _i1)
  {
    peer()._firePropertyChange(_s, _i, _i1);
  }

  public void setActiveView(Graph2DView _graph2DView)
  {
    peer()._setActiveView(_graph2DView);
  }

  public void setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1);
  }

  public void setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1, _mouseEvent2);
  }

  public void deactivateChild(ViewMode _viewMode)
  {
    peer()._deactivateChild(_viewMode);
  }

  public void setParent(ViewMode _viewMode)
  {
    peer()._setParent(_viewMode);
  }

  public Graph2D getGraph2D()
  {
    return peer()._getGraph2D();
  }

  public HitInfo getHitInfo(MouseEvent _mouseEvent)
  {
    return peer()._getHitInfo(_mouseEvent);
  }

  public HitInfo getHitInfo(double _v, double _v1)
  {
    return peer()._getHitInfo(_v, _v1);
  }

  public HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(HitInfo _hitInfo)
  {
    peer()._setLastHitInfo(_hitInfo);
  }

  public boolean isModifierPressed(MouseEvent _mouseEvent)
  {
    return peer()._isModifierPressed(_mouseEvent);
  }

  public ViewMode getParent()
  {
    return peer()._getParent();
  }

  public ViewMode getChild()
  {
    return peer()._getChild();
  }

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
