/*
 * Adapts a generic node realizer and its pluggable strategy objects to the public graph view
 * interfaces by forwarding each call to a delegate object given to the constructor. Arguments of
 * public types pass through GraphBase.unwrap and are cast to the delegate's parameter types.
 * Returned objects pass through GraphBase.wrap and come back as the public interface type.
 * Primitives, strings, sets, streams, AWT graphics and geometry objects go through unchanged. The
 * outer class and each nested class add only one final delegate field, so behaviour, validation
 * and errors all come from the delegate.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MouseInputEditor;
import com.intellij.openapi.graph.view.MouseInputEditorProvider;
import com.intellij.openapi.graph.view.NodeLabel;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.SizeConstraintProvider;

import j.Z.BR;
import j.Z.NP;
import j.Z.Ng;
import j.Z.Nk;
import j.Z.Ns;
import j.Z.P5;
import j.Z.Z;
import j.Z.ZH;
import j.Z.bD;
import j.Z.h9;
import j.Z.hG;
import j.Z.hX;
import j.Z.jG;
import j.Z.nW;
import j.Z.q3;
import j.Z.qL;
import j.Z.qR;
import j.Z.qa;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;

/**
 * Each realizer operation here goes to the same delegate that is also given to the
 * NodeRealizerImpl superclass, so inherited methods and these overrides act on one underlying
 * object.
 */
public class GenericNodeRealizerImpl extends com.intellij.openapi.graph.impl.view.NodeRealizerImpl implements GenericNodeRealizer
{
  /**
   * The same object passed to super, held here as qa so its own methods can be called directly.
   */
  private final qa _delegee;

  public GenericNodeRealizerImpl(final qa delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void setStyleProperty(String name, Object value)
  {
    // The value is unwrapped with Object as the target before it is stored, and getStyleProperty
    // wraps what the delegate returns, so the two convert in opposite directions.
    _delegee.j(name, GraphBase.unwrap(value, Object.class));
  }

  public Object getStyleProperty(String name)
  {
    return GraphBase.wrap(_delegee.j_32(name), Object.class);
  }

  public Set getStyleProperties()
  {
    // The set is returned as the delegate gives it, and its elements are not wrapped.
    return _delegee.j_33();
  }

  public void removeStyleProperty(String name)
  {
    _delegee.t(name);
  }

  public String getConfiguration()
  {
    return _delegee.N_11();
  }

  public void setConfiguration(String configurationName)
  {
    _delegee.q(configurationName);
  }

  public NodeRealizer createCopy(NodeRealizer node)
  {
    // The given realizer is unwrapped and cast to qP, and the copy the delegate returns is wrapped
    // back to NodeRealizer.
    return (NodeRealizer) GraphBase.wrap(_delegee.j_35((j.Z.qP) GraphBase.unwrap(node, j.Z.qP.class)), NodeRealizer.class);
  }

  public void paintNode(Graphics2D gfx)
  {
    _delegee.q(gfx);
  }

  public YList getPortCandidates(double dpiX)
  {
    // dpiX is passed through unchanged, and only the returned list is wrapped as YList.
    return (YList) GraphBase.wrap(_delegee.j(dpiX), YList.class);
  }

  public byte getLayer()
  {
    // The layer is a byte value read straight from the delegate, and setLayer stores it with no
    // range check here.
    return _delegee.j_21();
  }

  public void setLayer(byte layer)
  {
    _delegee.j(layer);
  }

  public void paint(Graphics2D gfx)
  {
    _delegee.h(gfx);
  }

  public void paintSloppy(Graphics2D gfx)
  {
    _delegee.b(gfx);
  }

  public boolean contains(double x, double y)
  {
    return _delegee.j_28(x, y);
  }

  public byte hotSpotHit(double x, double y)
  {
    // The byte that identifies the hit hot spot comes straight from the delegate without
    // conversion.
    return _delegee.j(x, y);
  }

  public boolean findIntersection(double px, double py, double cx, double cy, Point2D intersection)
  {
    // The Point2D is handed over without unwrapping, so anything the delegate stores in it ends up
    // in the caller's own object.
    return _delegee.j(px, py, cx, cy, intersection);
  }

  public void paintHotSpots(Graphics2D gfx)
  {
    _delegee.j(gfx);
  }

  public void calcUnionRect(Rectangle2D r)
  {
    // The caller's rectangle is passed as is, so the delegate works on that same instance.
    _delegee.j(r);
  }

  public NodeLabel createNodeLabel()
  {
    return (NodeLabel) GraphBase.wrap(_delegee.j_14(), NodeLabel.class);
  }

  public void read(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
  {
    // The stream goes to the delegate directly, and any IOException or ClassNotFoundException it
    // throws reaches the caller; write uses the same path for output.
    _delegee.j(objectInputStream);
  }

  public void write(ObjectOutputStream objectOutputStream) throws IOException
  {
    _delegee.j(objectOutputStream);
  }

  public Object getUserData()
  {
    return GraphBase.wrap(_delegee.j_36(), Object.class);
  }

  public void setUserData(Object userData)
  {
    _delegee.j_37(GraphBase.unwrap(userData, Object.class));
  }

  public MouseInputEditorProvider getMouseInputEditorProvider()
  {
    return (MouseInputEditorProvider) GraphBase.wrap(_delegee.j_29(), MouseInputEditorProvider.class);
  }

  public MouseInputEditor findMouseInputEditor(Graph2DView view, double inX, double inY, HitInfo info)
  {
    // The view and the hit info are each unwrapped to the delegate's types, and the editor found
    // is wrapped back as MouseInputEditor.
    return (MouseInputEditor) GraphBase.wrap(_delegee.j((j.Z.jN) GraphBase.unwrap(view, j.Z.jN.class), inX, inY, (j.Z.bp) GraphBase.unwrap(info, j.Z.bp.class)), MouseInputEditor.class);
  }

  public SizeConstraintProvider getSizeConstraintProvider()
  {
    return (SizeConstraintProvider) GraphBase.wrap(_delegee.j_23(), SizeConstraintProvider.class);
  }

  /**
   * Manages named realizer configurations through its own delegate; configuration names pass
   * through as plain strings.
   */
  public static class FactoryImpl extends GraphBase implements Factory
  {
    private final q3 _delegee;

    public FactoryImpl(final q3 delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public Map createDefaultConfigurationMap()
    {
      return (Map) GraphBase.wrap(_delegee.j(), Map.class);
    }

    public void addConfiguration(String configurationName, Map nodeRealizerDelegation)
    {
      // The delegation map is unwrapped as a Map before it is handed on, while the name is passed
      // unchanged.
      _delegee.j(configurationName, (Map) GraphBase.unwrap(nodeRealizerDelegation, Map.class));
    }

    public Object getImplementation(String typeName, Class type)
    {
      // The Class argument is not converted, and the result is wrapped only as a plain Object.
      return GraphBase.wrap(_delegee.j(typeName, type), Object.class);
    }

    public void configure(GenericNodeRealizer gnr, String configurationName)
    {
      // Unwraps the realizer to qa, the same type that GenericNodeRealizerImpl itself wraps,
      // before the delegate configures it under the given name.
      _delegee.j((j.Z.qa) GraphBase.unwrap(gnr, j.Z.qa.class), configurationName);
    }

    public Set getAvailableConfigurations()
    {
      // The set of names is returned as the delegate gives it, without wrapping.
      return _delegee.j_5();
    }

    public void removeConfiguration(String configurationName)
    {
      _delegee.j_6(configurationName);
    }
  }

  /**
   * Creates labels for an owner realizer; the owner is unwrapped to qP and the new label is
   * wrapped back as NodeLabel.
   */
  public static class LabelFactoryImpl extends GraphBase implements LabelFactory
  {
    private final Ng _delegee;

    public LabelFactoryImpl(final Ng delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public NodeLabel createNodeLabel(NodeRealizer owner)
    {
      return (NodeLabel) GraphBase.wrap(_delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class)), NodeLabel.class);
    }
  }

  /**
   * Reads and writes an owner's layer byte through the delegate, unwrapping the owner to qP for
   * both calls.
   */
  public static class LayerHandlerImpl extends GraphBase implements LayerHandler
  {
    private final Ns _delegee;

    public LayerHandlerImpl(final Ns delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public byte getLayer(NodeRealizer owner)
    {
      return _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class));
    }

    public void setLayer(NodeRealizer owner, byte layer)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class), layer);
    }
  }

  /**
   * Converts user data for storage, reading and copying; streams pass unchanged, and any
   * IOException from the delegate reaches the caller.
   */
  public static class UserDataHandlerImpl extends GraphBase implements UserDataHandler
  {
    private final P5 _delegee;

    public UserDataHandlerImpl(final P5 delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void storeUserData(NodeRealizer owner, Object userData, ObjectOutputStream outputStream) throws IOException
    {
      _delegee.storeUserData((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class), GraphBase.unwrap(userData, Object.class), outputStream);
    }

    public Object readUserData(NodeRealizer owner, ObjectInputStream inputStream) throws IOException
    {
      return GraphBase.wrap(_delegee.readUserData((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class), inputStream), Object.class);
    }

    public Object copyUserData(NodeRealizer oldOwner, Object userData, NodeRealizer newOwner)
    {
      // Both owners are unwrapped to qP and the user data to a plain Object, and the copy the
      // delegate returns is wrapped again.
      return GraphBase.wrap(_delegee.copyUserData((j.Z.qP) GraphBase.unwrap(oldOwner, j.Z.qP.class), GraphBase.unwrap(userData, Object.class), (j.Z.qP) GraphBase.unwrap(newOwner, j.Z.qP.class)), Object.class);
    }
  }

  /**
   * Reports a selection change for the owner, which is unwrapped to qP before the call.
   */
  public static class SelectionChangeHandlerImpl extends GraphBase implements SelectionChangeHandler
  {
    private final Z _delegee;

    public SelectionChangeHandlerImpl(final Z delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void selectionChanged(NodeRealizer owner)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class));
    }
  }

  /**
   * The hit result is returned as the delegate's byte, and the coordinates pass unchanged.
   */
  public static class HotSpotHitTestImpl extends GraphBase implements HotSpotHitTest
  {
    private final hX _delegee;

    public HotSpotHitTestImpl(final hX delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public byte hotSpotHit(NodeRealizer owner, double x, double y)
    {
      return _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class), x, y);
    }
  }

  /**
   * Only the realizer is unwrapped; dpiX passes unchanged and the list returned is wrapped as
   * YList.
   */
  public static class PortCandidateListProviderImpl extends GraphBase implements PortCandidateListProvider
  {
    private final h9 _delegee;

    public PortCandidateListProviderImpl(final h9 delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public YList getPortCandidates(NodeRealizer instance, double dpiX)
    {
      return (YList) GraphBase.wrap(_delegee.j((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), dpiX), YList.class);
    }
  }

  /**
   * The label is unwrapped to qS, a different target type from the owner's qP.
   */
  public static class LabelBoundsChangedHandlerImpl extends GraphBase implements LabelBoundsChangedHandler
  {
    private final NP _delegee;

    public LabelBoundsChangedHandlerImpl(final NP delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void labelBoundsChanged(NodeRealizer owner, NodeLabel label)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class), (j.Z.qS) GraphBase.unwrap(label, j.Z.qS.class));
    }
  }

  /**
   * Reports a bounds change for the owner, which is unwrapped to qP before the call.
   */
  public static class BoundsChangedHandlerImpl extends GraphBase implements BoundsChangedHandler
  {
    private final ZH _delegee;

    public BoundsChangedHandlerImpl(final ZH delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void boundsChanged(NodeRealizer owner)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class));
    }
  }

  /**
   * The union rectangle is passed as the caller's own object, so the delegate acts on that
   * instance.
   */
  public static class UnionRectCalculatorImpl extends GraphBase implements UnionRectCalculator
  {
    private final jG _delegee;

    public UnionRectCalculatorImpl(final jG delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void calcUnionRect(NodeRealizer owner, Rectangle2D unionRect)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(owner, j.Z.qP.class), unionRect);
    }
  }

  /**
   * Paints hot spots by forwarding the unwrapped realizer and the Graphics2D unchanged.
   */
  public static class HotSpotPainterImpl extends GraphBase implements HotSpotPainter
  {
    private final qR _delegee;

    public HotSpotPainterImpl(final qR delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void paintHotSpots(NodeRealizer instance, Graphics2D gfx)
    {
      _delegee.paintHotSpots((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), gfx);
    }
  }

  /**
   * Forwards exactly as HotSpotPainterImpl does, with the same delegate type qR and the same
   * method.
   */
  public static class MyHotSpotPainterImpl extends GraphBase implements HotSpotPainter
  {
    private final qR _delegee;

    public MyHotSpotPainterImpl(final qR delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void paintHotSpots(NodeRealizer instance, Graphics2D gfx)
    {
      _delegee.paintHotSpots((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), gfx);
    }
  }

  /**
   * Unwraps the realizer, view and hit info each to its own delegate type, and wraps the editor
   * returned as MouseInputEditor.
   */
  public static class GenericMouseInputEditorProviderImpl extends GraphBase implements GenericMouseInputEditorProvider
  {
    private final bD _delegee;

    public GenericMouseInputEditorProviderImpl(final bD delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public MouseInputEditor findMouseInputEditor(NodeRealizer instance, Graph2DView view, double inX, double inY, HitInfo info)
    {
      return (MouseInputEditor) GraphBase.wrap(_delegee.j((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), (j.Z.jN) GraphBase.unwrap(view, j.Z.jN.class), inX, inY, (j.Z.bp) GraphBase.unwrap(info, j.Z.bp.class)), MouseInputEditor.class);
    }
  }

  /**
   * Hands the realizer being initialized, unwrapped to qP, to the delegate.
   */
  public static class InitializerImpl extends GraphBase implements Initializer
  {
    private final qL _delegee;

    public InitializerImpl(final qL delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void initialize(NodeRealizer initialized)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(initialized, j.Z.qP.class));
    }
  }

  /**
   * Both size queries unwrap the realizer to qP and wrap the dimension returned as YDimension.
   */
  public static class GenericSizeConstraintProviderImpl extends GraphBase implements GenericSizeConstraintProvider
  {
    private final nW _delegee;

    public GenericSizeConstraintProviderImpl(final nW delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public YDimension getMinimumSize(NodeRealizer instance)
    {
      return (YDimension) GraphBase.wrap(_delegee.getMinimumSize((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class)), YDimension.class);
    }

    public YDimension getMaximumSize(NodeRealizer instance)
    {
      return (YDimension) GraphBase.wrap(_delegee.getMaximumSize((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class)), YDimension.class);
    }
  }

  /**
   * paint and paintSloppy call two different delegate methods, N and j, so the two drawing paths
   * stay separate.
   */
  public static class PainterImpl extends GraphBase implements Painter
  {
    private final BR _delegee;

    public PainterImpl(final BR delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void paint(NodeRealizer instance, Graphics2D graphics)
    {
      _delegee.N((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), graphics);
    }

    public void paintSloppy(NodeRealizer instance, Graphics2D graphics)
    {
      _delegee.j((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), graphics);
    }
  }

  /**
   * The Point2D for the result is passed without unwrapping, and the boolean comes straight from
   * the delegate.
   */
  public static class IntersectionTestImpl extends GraphBase implements IntersectionTest
  {
    private final Nk _delegee;

    public IntersectionTestImpl(final Nk delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public boolean findIntersection(NodeRealizer instance, double px, double py, double cx, double cy, Point2D intersection)
    {
      return _delegee.j((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), px, py, cx, cy, intersection);
    }
  }

  /**
   * The point coordinates go through unchanged, and only the realizer is unwrapped.
   */
  public static class ContainsTestImpl extends GraphBase implements ContainsTest
  {
    private final hG _delegee;

    public ContainsTestImpl(final hG delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public boolean contains(NodeRealizer instance, double x, double y)
    {
      return _delegee.j((j.Z.qP) GraphBase.unwrap(instance, j.Z.qP.class), x, y);
    }
  }
}
