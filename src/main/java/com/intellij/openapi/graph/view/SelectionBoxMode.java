package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class SelectionBoxMode extends ViewMode
{
  public interface SelectionBoxModePeer extends ViewModePeer
  {
    void _setName(String string);
    String _getName();
    MouseEvent _getLastPressEvent();
    MouseEvent _getLastDragEvent();
    MouseEvent _getLastMoveEvent();
    MouseEvent _getLastReleaseEvent();
    MouseEvent _getLastClickEvent();
    void _firePropertyChange(String string, Object object, Object object1);
    void _firePropertyChange(String string, boolean b, boolean b1);
    void _firePropertyChange(String string, int i, int i1);
    void _setActiveView(Graph2DView graph2DView);
    void _setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1);
    void _setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1, MouseEvent mouseEvent2);
    void _deactivateChild(ViewMode viewMode);
    void _setParent(ViewMode viewMode);
    Graph2D _getGraph2D();
    HitInfo _getHitInfo(MouseEvent mouseEvent);
    HitInfo _getHitInfo(double d, double d1);
    HitInfo _getLastHitInfo();
    void _setLastHitInfo(HitInfo hitInfo);
    boolean _isModifierPressed(MouseEvent mouseEvent);
    ViewMode _getParent();
    ViewMode _getChild();
    Rectangle2D.Double _updateDoubleSelectionBox(double d, double d1);
    void _selectionBoxAction(Rectangle2D.Double xdouble, boolean b);
    boolean _isExtendedTypeSelectionEnabled();
    void _setExtendedTypeSelectionEnabled(boolean b);
    boolean _isMixedSelectionEnabled();
    void _setMixedSelectionEnabled(boolean b);
    void _selectionBoxAction(Rectangle rectangle, boolean b);
    boolean _belongsToSelection(Node node, Rectangle2D rectangle2D);
    boolean _belongsToSelection(Edge edge, Rectangle2D rectangle2D);
    boolean _belongsToSelection(Bend bend, Rectangle2D rectangle2D);
    boolean _belongsToSelection(YLabel yLabel, Rectangle2D rectangle2D);
    boolean _belongsToSelection(NodePort nodePort, Rectangle2D rectangle2D);
    int _adjustTypes(int i);
    int _getSelectedTypes(Graph2D graph2D);
    int _getSelectedEdgeTypes(Graph2D graph2D, Edge edge);
    int _getSelectedNodeTypes(Graph2D graph2D, Node node);
    void _selectTypes(Graph2D graph2D, int i, Rectangle rectangle, boolean b);
    void _selectEdgeTypes(Graph2D graph2D, Edge edge, int i, Rectangle rectangle, boolean b);
    void _selectNodeTypes(Graph2D graph2D, Node node, int i, Rectangle rectangle, boolean b);
    void _unselectAll(Graph2D graph2D);
    void _setSelected(Graph2D graph2D, Node node, boolean b);
    void _setSelected(Graph2D graph2D, Bend bend, boolean b);
    void _setSelected(Graph2D graph2D, Edge edge, boolean b);
    void _setSelected(Graph2D graph2D, YLabel yLabel, boolean b);
    void _setSelected(Graph2D graph2D, NodePort nodePort, boolean b);
    boolean _isSelected(Graph2D graph2D, Bend bend);
    boolean _isSelected(Graph2D graph2D, YLabel yLabel);
    boolean _isSelected(Graph2D graph2D, Edge edge);
    boolean _isSelected(Graph2D graph2D, Node node);
    boolean _isSelected(Graph2D graph2D, NodePort nodePort);
  }

  private SelectionBoxModePeer myPeer;

  private SelectionBoxModePeer peer()
  {
    if (myPeer == null) myPeer = (SelectionBoxModePeer)_peer(SelectionBoxModePeer.class);
    return myPeer;
  }

  public void setName(String string)
  {
    peer()._setName(string);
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

  public void firePropertyChange(String string, Object object, Object object1)
  {
    peer()._firePropertyChange(string, object, object1);
  }

  public void firePropertyChange(String string, boolean b, boolean b1)
  {
    peer()._firePropertyChange(string, b, b1);
  }

  public void firePropertyChange(String string, int i, int i1)
  {
    peer()._firePropertyChange(string, i, i1);
  }

  public void setActiveView(Graph2DView graph2DView)
  {
    peer()._setActiveView(graph2DView);
  }

  public void setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1)
  {
    peer()._setChild(viewMode, mouseEvent, mouseEvent1);
  }

  public void setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1, MouseEvent mouseEvent2)
  {
    peer()._setChild(viewMode, mouseEvent, mouseEvent1, mouseEvent2);
  }

  public void deactivateChild(ViewMode viewMode)
  {
    peer()._deactivateChild(viewMode);
  }

  public void setParent(ViewMode viewMode)
  {
    peer()._setParent(viewMode);
  }

  public Graph2D getGraph2D()
  {
    return peer()._getGraph2D();
  }

  public HitInfo getHitInfo(MouseEvent mouseEvent)
  {
    return peer()._getHitInfo(mouseEvent);
  }

  public HitInfo getHitInfo(double d, double d1)
  {
    return peer()._getHitInfo(d, d1);
  }

  public HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(HitInfo hitInfo)
  {
    peer()._setLastHitInfo(hitInfo);
  }

  public boolean isModifierPressed(MouseEvent mouseEvent)
  {
    return peer()._isModifierPressed(mouseEvent);
  }

  public ViewMode getParent()
  {
    return peer()._getParent();
  }

  public ViewMode getChild()
  {
    return peer()._getChild();
  }

  public Rectangle2D.Double updateDoubleSelectionBox(double d, double d1)
  {
    return peer()._updateDoubleSelectionBox(d, d1);
  }

  public void selectionBoxAction(Rectangle2D.Double xdouble, boolean b)
  {
    peer()._selectionBoxAction(xdouble, b);
  }

  public boolean isExtendedTypeSelectionEnabled()
  {
    return peer()._isExtendedTypeSelectionEnabled();
  }

  public void setExtendedTypeSelectionEnabled(boolean b)
  {
    peer()._setExtendedTypeSelectionEnabled(b);
  }

  public boolean isMixedSelectionEnabled()
  {
    return peer()._isMixedSelectionEnabled();
  }

  public void setMixedSelectionEnabled(boolean b)
  {
    peer()._setMixedSelectionEnabled(b);
  }

  public void selectionBoxAction(Rectangle rectangle, boolean b)
  {
    peer()._selectionBoxAction(rectangle, b);
  }

  public boolean belongsToSelection(Node node, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(node, rectangle2D);
  }

  public boolean belongsToSelection(Edge edge, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(edge, rectangle2D);
  }

  public boolean belongsToSelection(Bend bend, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(bend, rectangle2D);
  }

  public boolean belongsToSelection(YLabel yLabel, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(yLabel, rectangle2D);
  }

  public boolean belongsToSelection(NodePort nodePort, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(nodePort, rectangle2D);
  }

  public int adjustTypes(int i)
  {
    return peer()._adjustTypes(i);
  }

  public int getSelectedTypes(Graph2D graph2D)
  {
    return peer()._getSelectedTypes(graph2D);
  }

  public int getSelectedEdgeTypes(Graph2D graph2D, Edge edge)
  {
    return peer()._getSelectedEdgeTypes(graph2D, edge);
  }

  public int getSelectedNodeTypes(Graph2D graph2D, Node node)
  {
    return peer()._getSelectedNodeTypes(graph2D, node);
  }

  public void selectTypes(Graph2D graph2D, int i, Rectangle rectangle, boolean b)
  {
    peer()._selectTypes(graph2D, i, rectangle, b);
  }

  public void selectEdgeTypes(Graph2D graph2D, Edge edge, int i, Rectangle rectangle, boolean b)
  {
    peer()._selectEdgeTypes(graph2D, edge, i, rectangle, b);
  }

  public void selectNodeTypes(Graph2D graph2D, Node node, int i, Rectangle rectangle, boolean b)
  {
    peer()._selectNodeTypes(graph2D, node, i, rectangle, b);
  }

  public void unselectAll(Graph2D graph2D)
  {
    peer()._unselectAll(graph2D);
  }

  public void setSelected(Graph2D graph2D, Node node, boolean b)
  {
    peer()._setSelected(graph2D, node, b);
  }

  public void setSelected(Graph2D graph2D, Bend bend, boolean b)
  {
    peer()._setSelected(graph2D, bend, b);
  }

  public void setSelected(Graph2D graph2D, Edge edge, boolean b)
  {
    peer()._setSelected(graph2D, edge, b);
  }

  public void setSelected(Graph2D graph2D, YLabel yLabel, boolean b)
  {
    peer()._setSelected(graph2D, yLabel, b);
  }

  public void setSelected(Graph2D graph2D, NodePort nodePort, boolean b)
  {
    peer()._setSelected(graph2D, nodePort, b);
  }

  public boolean isSelected(Graph2D graph2D, Bend bend)
  {
    return peer()._isSelected(graph2D, bend);
  }

  public boolean isSelected(Graph2D graph2D, YLabel yLabel)
  {
    return peer()._isSelected(graph2D, yLabel);
  }

  public boolean isSelected(Graph2D graph2D, Edge edge)
  {
    return peer()._isSelected(graph2D, edge);
  }

  public boolean isSelected(Graph2D graph2D, Node node)
  {
    return peer()._isSelected(graph2D, node);
  }

  public boolean isSelected(Graph2D graph2D, NodePort nodePort)
  {
    return peer()._isSelected(graph2D, nodePort);
  }
}
