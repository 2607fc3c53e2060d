/*
 * Node realizer whose behavior comes from a named configuration rather than from subclassing. The
 * nested interfaces are single-purpose strategies (painting, contains and intersection tests, hot
 * spots, port candidates, size limits, user data, layering, bounds and selection callbacks,
 * initialization), and each takes the owning realizer as an argument so that one instance can
 * serve many realizers. The Factory, reached through Statics.getFactory, registers a configuration
 * name with a Map, lists and removes configurations, looks up an implementation by type name and
 * Class, and applies a configuration to a realizer.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.YDimension;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;

public interface GenericNodeRealizer extends NodeRealizer
{
  /**
   * Style properties are named values kept on the realizer; getStyleProperties returns their set.
   */
  void setStyleProperty(String name, Object value);
  Object getStyleProperty(String name);
  Set getStyleProperties();
  void removeStyleProperty(String name);
  String getConfiguration();
  void setConfiguration(String configurationName);
  NodeRealizer createCopy(NodeRealizer node);
  void paintNode(Graphics2D gfx);
  YList getPortCandidates(double dpiX);
  boolean findIntersection(double px, double py, double cx, double cy, Point2D intersection);
  void calcUnionRect(Rectangle2D r);
  void read(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException;
  void write(ObjectOutputStream objectOutputStream) throws IOException;
  /**
   * User data is an arbitrary object; UserDataHandler receives it together with the owner when it
   * is stored, read or copied.
   */
  Object getUserData();
  void setUserData(Object userData);
  MouseInputEditor findMouseInputEditor(Graph2DView view, double inX, double inY, HitInfo info);

  /**
   * Configurations are registered by name with a Map and applied to a realizer by that name
   * through configure.
   */
  interface Factory
  {
    Map createDefaultConfigurationMap();
    void addConfiguration(String configurationName, Map nodeRealizerDelegation);
    Object getImplementation(String typeName, Class type);
    void configure(GenericNodeRealizer gnr, String configurationName);
    Set getAvailableConfigurations();
    void removeConfiguration(String configurationName);
  }

  interface LabelFactory
  {
    NodeLabel createNodeLabel(NodeRealizer owner);
  }

  interface LayerHandler
  {
    byte getLayer(NodeRealizer owner);
    void setLayer(NodeRealizer owner, byte layer);
  }

  /**
   * copyUserData receives both the old and the new owner along with the data being copied.
   */
  interface UserDataHandler
  {
    void storeUserData(NodeRealizer owner, Object userData, ObjectOutputStream outputStream) throws IOException;
    Object readUserData(NodeRealizer owner, ObjectInputStream inputStream) throws IOException;
    Object copyUserData(NodeRealizer oldOwner, Object userData, NodeRealizer newOwner);
  }

  interface SelectionChangeHandler
  {
    void selectionChanged(NodeRealizer owner);
  }

  interface HotSpotHitTest
  {
    byte hotSpotHit(NodeRealizer owner, double x, double y);
  }

  interface PortCandidateListProvider
  {
    YList getPortCandidates(NodeRealizer instance, double dpiX);
  }

  /**
   * Callback interfaces are told which realizer changed, and for label bounds also which label.
   */
  interface LabelBoundsChangedHandler
  {
    void labelBoundsChanged(NodeRealizer owner, NodeLabel label);
  }

  interface BoundsChangedHandler
  {
    void boundsChanged(NodeRealizer owner);
  }

  interface UnionRectCalculator
  {
    void calcUnionRect(NodeRealizer owner, Rectangle2D unionRect);
  }

  interface HotSpotPainter
  {
    void paintHotSpots(NodeRealizer instance, Graphics2D gfx);
  }

  interface GenericMouseInputEditorProvider
  {
    MouseInputEditor findMouseInputEditor(NodeRealizer instance, Graph2DView view, double inX, double inY, HitInfo info);
  }

  interface Initializer
  {
    void initialize(NodeRealizer initialized);
  }

  /**
   * Minimum and maximum sizes are computed per realizer instance as YDimension values.
   */
  interface GenericSizeConstraintProvider
  {
    YDimension getMinimumSize(NodeRealizer instance);
    YDimension getMaximumSize(NodeRealizer instance);
  }

  /**
   * Two painting entry points per realizer: a full paint and a sloppy one.
   */
  interface Painter
  {
    void paint(NodeRealizer instance, Graphics2D graphics);
    void paintSloppy(NodeRealizer instance, Graphics2D graphics);
  }

  /**
   * Same arguments as the realizer's own findIntersection, with the owning realizer added first.
   */
  interface IntersectionTest
  {
    boolean findIntersection(NodeRealizer instance, double px, double py, double cx, double cy, Point2D intersection);
  }

  interface ContainsTest
  {
    boolean contains(NodeRealizer instance, double x, double y);
  }

  /**
   * Gives static access to the factory through GraphManager.
   */
  class Statics
  {
    /**
     * The library's one factory of realizer configurations.
     */
    public static Factory getFactory()
    {
      // Looked up on every call; nothing is cached here.
      return com.intellij.openapi.graph.GraphManager.getGraphManager().getGenericNodeRealizerFactory();
    }
  }
}
