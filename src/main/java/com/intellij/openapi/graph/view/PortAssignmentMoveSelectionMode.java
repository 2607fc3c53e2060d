/*
 * Exposes the selection-moving mode with port assignment as public methods. Each one forwards its
 * arguments unchanged to the same-named underscore method of a peer and returns the peer's result.
 * The peer is fetched once through _peer with the peer interface's class and then cached, so the
 * first call of any method triggers the lookup. Snapping, group reassignment, target indicators,
 * bend hints, port constraints and the Spc and Tpc data maps all sit behind that peer; this class
 * keeps only the cached reference.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.PortConstraint;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class PortAssignmentMoveSelectionMode extends ViewMode
{
  /**
   * Declares one underscore method for each public method below, with matching parameters and
   * result. The public method and this declaration must change together, or the forwarding call no
   * longer compiles.
   */
  public interface PortAssignmentMoveSelectionModePeer extends ViewModePeer
  {
    void _setDisableSnappingModifier(int e);
    int _getDisableSnappingModifier();
    boolean _isDisableSnappingModifierPressed(MouseEvent e);
    MoveSnapContext _getSnapContext();
    boolean _isOrthogonalRouting(Edge edge);
    void _drawTargetNodeIndicator(Graphics2D g, NodeRealizer nr);
    boolean _isRemovingInnerBends();
    void _setRemovingInnerBends(boolean b);
    void _setSnapContext(MoveSnapContext moveSnapContext);
    MoveSnapContext _createSnapContext();
    boolean _isSnappingEnabled();
    void _setSnappingEnabled(boolean enabled);
    void _selectionMoveStarted(double dx, double dy);
    void _selectionOnMove(double dx, double dy, double hitX, double hitY);
    void _selectionMovedAction(double dx, double dy, double hitX, double hitY);
    NodeList _getNodesToBeMoved();
    BendList _getBendsToBeMoved();
    void _findAdditionalElements(NodeList nl, BendList bl);
    void _findAdditionalElements(NodeList nl, NodeList retainedNodes, BendList bl);
    Object _getGroupingDropTarget(double x, double y);
    HitInfo _createDropTargetHitInfo(double x, double y);
    HierarchyManager _getHierarchyManager();
    byte _getGroupBoundsPolicy();
    void _setGroupBoundsPolicy(byte groupBoundsPolicy);
    boolean _isGroupReassignmentEnabled();
    void _setGroupReassignmentEnabled(boolean groupReassignmentEnabled);
    boolean _isIndicatingTargetGroup();
    void _setIndicatingTargetGroup(boolean indicatingTargetGroup);
    Rectangle2D _getTargetNodeIndicatorBounds(NodeRealizer nr);
    boolean _isSourceBend(Bend b);
    void _portConstraintsUpdated(Edge movedEdge);
    boolean _isTargetBend(Bend b);
    Drawable _createHintDrawable(Bend b);
    void _destroyDrawable(Drawable d);
    PortConstraint _getPortConstraint(Bend b, boolean isSourceEdge);
    Drawable _updateDrawable(Drawable d, Bend movedBend);
    PortConstraint[] _getValidPortConstraints(Edge movedEdge, boolean isSource);
    Drawable _createPortConstraintDrawable(PortConstraint portConstraint, Node draggingNode, Edge movedEdge, boolean isSource, boolean modify);
    boolean _isPortReassignmentAllowed(Edge edge, boolean isSource);
    DataMap _getSpc();
    void _setSpc(DataMap datamapSpc);
    DataMap _getTpc();
    void _setTpc(DataMap datamapTpc);
    float _getMaxDistance();
    void _setMaxDistance(float maxDistance);
    boolean _isDirectedArrows();
    void _setDirectedArrows(boolean directedArrowsEnabled);
  }

  /**
   * Null until the first forwarded call; after that it is reused for every later one.
   */
  private PortAssignmentMoveSelectionModePeer myPeer;

  private PortAssignmentMoveSelectionModePeer peer()
  {
    // The run-time cast fails with ClassCastException when _peer returns an object that does not
    // implement this peer interface. A null result stays uncached and is fetched again on the next
    // call.
    if (myPeer == null) myPeer = (PortAssignmentMoveSelectionModePeer)_peer(PortAssignmentMoveSelectionModePeer.class);
    return myPeer;
  }

  public void setDisableSnappingModifier(int e)
  {
    peer()._setDisableSnappingModifier(e);
  }

  public int getDisableSnappingModifier()
  {
    return peer()._getDisableSnappingModifier();
  }

  /**
   * The modifier check is made by the peer alone; the event is neither read nor altered here.
   */
  public boolean isDisableSnappingModifierPressed(MouseEvent e)
  {
    return peer()._isDisableSnappingModifierPressed(e);
  }

  public MoveSnapContext getSnapContext()
  {
    return peer()._getSnapContext();
  }

  public boolean isOrthogonalRouting(Edge edge)
  {
    return peer()._isOrthogonalRouting(edge);
  }

  public void drawTargetNodeIndicator(Graphics2D g, NodeRealizer nr)
  {
    peer()._drawTargetNodeIndicator(g, nr);
  }

  public boolean isRemovingInnerBends()
  {
    return peer()._isRemovingInnerBends();
  }

  public void setRemovingInnerBends(boolean b)
  {
    peer()._setRemovingInnerBends(b);
  }

  /**
   * Setting, getting and creating the snap context are separate peer calls, and this class keeps
   * no copy of the context between them.
   */
  public void setSnapContext(MoveSnapContext moveSnapContext)
  {
    peer()._setSnapContext(moveSnapContext);
  }

  public MoveSnapContext createSnapContext()
  {
    return peer()._createSnapContext();
  }

  public boolean isSnappingEnabled()
  {
    return peer()._isSnappingEnabled();
  }

  public void setSnappingEnabled(boolean enabled)
  {
    peer()._setSnappingEnabled(enabled);
  }

  /**
   * These three selection callbacks pass the offsets dx and dy, plus the hit point for the later
   * two, straight on. Any order between start, move and moved-action is kept by whoever calls
   * them, not by this class.
   */
  public void selectionMoveStarted(double dx, double dy)
  {
    peer()._selectionMoveStarted(dx, dy);
  }

  public void selectionOnMove(double dx, double dy, double hitX, double hitY)
  {
    peer()._selectionOnMove(dx, dy, hitX, hitY);
  }

  public void selectionMovedAction(double dx, double dy, double hitX, double hitY)
  {
    peer()._selectionMovedAction(dx, dy, hitX, hitY);
  }

  /**
   * The list comes from the peer, not from the graph's current selection as in MoveSelectionMode.
   */
  public NodeList getNodesToBeMoved()
  {
    return peer()._getNodesToBeMoved();
  }

  public BendList getBendsToBeMoved()
  {
    return peer()._getBendsToBeMoved();
  }

  /**
   * The two overloads differ by the retainedNodes list and reach separate peer methods, so
   * overriding one does not change the other.
   */
  public void findAdditionalElements(NodeList nl, BendList bl)
  {
    peer()._findAdditionalElements(nl, bl);
  }

  public void findAdditionalElements(NodeList nl, NodeList retainedNodes, BendList bl)
  {
    peer()._findAdditionalElements(nl, retainedNodes, bl);
  }

  /**
   * Returns Object, so callers cast the drop target themselves; its run-time type comes from the
   * peer.
   */
  public Object getGroupingDropTarget(double x, double y)
  {
    return peer()._getGroupingDropTarget(x, y);
  }

  public HitInfo createDropTargetHitInfo(double x, double y)
  {
    return peer()._createDropTargetHitInfo(x, y);
  }

  public HierarchyManager getHierarchyManager()
  {
    return peer()._getHierarchyManager();
  }

  public byte getGroupBoundsPolicy()
  {
    return peer()._getGroupBoundsPolicy();
  }

  public void setGroupBoundsPolicy(byte groupBoundsPolicy)
  {
    peer()._setGroupBoundsPolicy(groupBoundsPolicy);
  }

  public boolean isGroupReassignmentEnabled()
  {
    return peer()._isGroupReassignmentEnabled();
  }

  public void setGroupReassignmentEnabled(boolean groupReassignmentEnabled)
  {
    peer()._setGroupReassignmentEnabled(groupReassignmentEnabled);
  }

  public boolean isIndicatingTargetGroup()
  {
    return peer()._isIndicatingTargetGroup();
  }

  public void setIndicatingTargetGroup(boolean indicatingTargetGroup)
  {
    peer()._setIndicatingTargetGroup(indicatingTargetGroup);
  }

  public Rectangle2D getTargetNodeIndicatorBounds(NodeRealizer nr)
  {
    return peer()._getTargetNodeIndicatorBounds(nr);
  }

  /**
   * isSourceBend and isTargetBend are independent peer calls; nothing here stops them from both
   * returning true or both returning false.
   */
  public boolean isSourceBend(Bend b)
  {
    return peer()._isSourceBend(b);
  }

  public void portConstraintsUpdated(Edge movedEdge)
  {
    peer()._portConstraintsUpdated(movedEdge);
  }

  public boolean isTargetBend(Bend b)
  {
    return peer()._isTargetBend(b);
  }

  /**
   * createHintDrawable, updateDrawable and destroyDrawable are separate forwards. updateDrawable
   * returns whatever Drawable the peer gives back, which is the argument only if the peer returns
   * it.
   */
  public Drawable createHintDrawable(Bend b)
  {
    return peer()._createHintDrawable(b);
  }

  public void destroyDrawable(Drawable d)
  {
    peer()._destroyDrawable(d);
  }

  public PortConstraint getPortConstraint(Bend b, boolean isSourceEdge)
  {
    return peer()._getPortConstraint(b, isSourceEdge);
  }

  public Drawable updateDrawable(Drawable d, Bend movedBend)
  {
    return peer()._updateDrawable(d, movedBend);
  }

  /**
   * The peer's array is returned as is; no copy is made here.
   */
  public PortConstraint[] getValidPortConstraints(Edge movedEdge, boolean isSource)
  {
    return peer()._getValidPortConstraints(movedEdge, isSource);
  }

  public Drawable createPortConstraintDrawable(PortConstraint portConstraint, Node draggingNode, Edge movedEdge, boolean isSource, boolean modify)
  {
    return peer()._createPortConstraintDrawable(portConstraint, draggingNode, movedEdge, isSource, modify);
  }

  public boolean isPortReassignmentAllowed(Edge edge, boolean isSource)
  {
    return peer()._isPortReassignmentAllowed(edge, isSource);
  }

  /**
   * Spc and Tpc are passed through as DataMap references, with no copy made in either direction.
   */
  public DataMap getSpc()
  {
    return peer()._getSpc();
  }

  public void setSpc(DataMap datamapSpc)
  {
    peer()._setSpc(datamapSpc);
  }

  public DataMap getTpc()
  {
    return peer()._getTpc();
  }

  public void setTpc(DataMap datamapTpc)
  {
    peer()._setTpc(datamapTpc);
  }

  /**
   * The maximum distance is a float here, unlike the double offsets and hit points of the move
   * callbacks.
   */
  public float getMaxDistance()
  {
    return peer()._getMaxDistance();
  }

  public void setMaxDistance(float maxDistance)
  {
    peer()._setMaxDistance(maxDistance);
  }

  public boolean isDirectedArrows()
  {
    return peer()._isDirectedArrows();
  }

  public void setDirectedArrows(boolean directedArrowsEnabled)
  {
    peer()._setDirectedArrows(directedArrowsEnabled);
  }
}
