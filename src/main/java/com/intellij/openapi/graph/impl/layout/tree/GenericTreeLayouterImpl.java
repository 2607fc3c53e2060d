/*
 * Adapts a ju object to GenericTreeLayouter and, in the nested SubtreeShapeImpl, a Z object to
 * GenericTreeLayouter.SubtreeShape. The layouter part is a set of property accessors for flags,
 * the default node and leaf placers, the default port assignment and the default child comparator.
 * Each is read from or written to the delegee, with placer and port-assignment wrappers unwrapped
 * to c and N1 on the way in and wrapped on the way out. SubtreeShapeImpl forwards geometry
 * queries, point and segment additions, merging, moving and matrix copying to its Z.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.geom.BorderLine;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.CanonicMultiStageLayouterImpl;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.AbstractRotatableNodePlacer;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.NodePlacer;
import com.intellij.openapi.graph.layout.tree.PortAssignment;

import j.q.NU;
import j.q.q.N1;
import j.q.q.Z;
import j.q.q.c;
import j.q.q.ji;
import j.q.q.ju;
import j.q.tc;

import java.awt.geom.Rectangle2D;
import java.util.Comparator;

public class GenericTreeLayouterImpl extends CanonicMultiStageLayouterImpl implements GenericTreeLayouter {
  /**
   * Same object handed to CanonicMultiStageLayouterImpl, kept with its ju type for the calls
   * below.
   */
  private final ju _delegee;

  public GenericTreeLayouterImpl(final ju delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public boolean isGroupingSupported() {
    // Delegee getter and setter names don't pair by letter: this flag is read with Z() but written
    // with r(boolean), while integrated node labeling is read with r() and written with
    // Z(boolean).
    return _delegee.Z();
  }

  @Override
  public void setGroupingSupported(boolean _b) {
    _delegee.r(_b);
  }

  @Override
  public void setComponentLayouterEnabled(boolean _b) {
    _delegee.q(_b);
  }

  @Override
  public void setParallelEdgeLayouterEnabled(boolean _b) {
    // The boolean argument type is what selects j(boolean) over j(c), j(N1) and j(Comparator) used
    // below.
    _delegee.j(_b);
  }

  @Override
  public void setSelfLoopLayouterEnabled(boolean _b) {
    _delegee.h(_b);
  }

  @Override
  public NodePlacer getDefaultNodePlacer() {
    return (NodePlacer) GraphBase.wrap(_delegee.j_22(), NodePlacer.class);
  }

  @Override
  public void setDefaultNodePlacer(NodePlacer _nodePlacer) {
    // Node placer and leaf placer share parameter type c but go to j(c) and N(c), so only the
    // method name decides which default is set.
    _delegee.j((c) GraphBase.unwrap(_nodePlacer, c.class));
  }

  @Override
  public NodePlacer getDefaultLeafPlacer() {
    return (NodePlacer) GraphBase.wrap(_delegee.N_9(), NodePlacer.class);
  }

  @Override
  public void setDefaultLeafPlacer(NodePlacer _nodePlacer) {
    _delegee.N((c) GraphBase.unwrap(_nodePlacer, c.class));
  }

  @Override
  public PortAssignment getDefaultPortAssignment() {
    return (PortAssignment) GraphBase.wrap(_delegee.j_23(), PortAssignment.class);
  }

  @Override
  public void setDefaultPortAssignment(PortAssignment _portAssignment) {
    _delegee.j((N1) GraphBase.unwrap(_portAssignment, N1.class));
  }

  @Override
  public Comparator getDefaultChildComparator() {
    // The comparator is passed and returned without wrapping, unlike the placers and the port
    // assignment.
    return _delegee.j_24();
  }

  @Override
  public void setDefaultChildComparator(Comparator _comparator) {
    _delegee.j(_comparator);
  }

  @Override
  public void setIntegratedNodeLabeling(boolean _b) {
    _delegee.Z(_b);
  }

  @Override
  public boolean isIntegratedNodeLabeling() {
    return _delegee.r();
  }

  @Override
  public boolean isIntegratedEdgeLabeling() {
    return _delegee.B();
  }

  @Override
  public void setIntegratedEdgeLabeling(boolean _b) {
    _delegee.B(_b);
  }

  @Override
  public boolean isMultiParentAllowed() {
    return _delegee.P();
  }

  @Override
  public void setMultiParentAllowed(boolean _b) {
    // Read with P() and written with P(boolean); integrated edge labeling likewise uses B() and
    // B(boolean).
    _delegee.P(_b);
  }

  /**
   * Forwards every SubtreeShape call to its Z. Shapes passed to mergeWith or assignValuesTo are
   * unwrapped to Z first, and copies are wrapped back.
   */
  public static class SubtreeShapeImpl extends GraphBase implements GenericTreeLayouter.SubtreeShape {
    private final Z _delegee;

    public SubtreeShapeImpl(final Z delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Override
    public Rectangle2D.Double getCoreBounds() {
      // Core bounds come from j() and full bounds from j_4(); both are returned straight from the
      // delegee without wrapping.
      return _delegee.j();
    }

    @Override
    public Rectangle2D getBounds() {
      return _delegee.j_4();
    }

    @Override
    public double getConnectorX() {
      return _delegee.h();
    }

    @Override
    public double getConnectorY() {
      return _delegee.N();
    }

    @Override
    public void updateConnectorShape() {
      _delegee.j_7();
    }

    @Override
    public void addTargetPoint(double _v, double _v1) {
      // The two doubles go in order to j(double, double); addLineSegment and addBoundsToShape both
      // take four doubles but call N and j respectively, so the method name alone tells them
      // apart.
      _delegee.j(_v, _v1);
    }

    @Override
    public void addEdgeSegments(LayoutGraph _layoutGraph, Edge _edge) {
      _delegee.j((NU) GraphBase.unwrap(_layoutGraph, NU.class), (j.t.c) GraphBase.unwrap(_edge, j.t.c.class));
    }

    @Override
    public void appendTargetPoints(EdgeLayout _edgeLayout) {
      _delegee.j((tc) GraphBase.unwrap(_edgeLayout, tc.class));
    }

    @Override
    public byte getConnectorDirection() {
      return _delegee.j_8();
    }

    @Override
    public void addLineSegment(double _v, double _v1, double _v2, double _v3) {
      _delegee.N(_v, _v1, _v2, _v3);
    }

    @Override
    public void addBoundsToShape(double _v, double _v1, double _v2, double _v3) {
      _delegee.j(_v, _v1, _v2, _v3);
    }

    @Override
    public void mergeWith(GenericTreeLayouter.SubtreeShape _subtreeShape) {
      // The argument is cast to Z after unwrapping, so a shape that does not unwrap to Z throws
      // ClassCastException.
      _delegee.j((Z) GraphBase.unwrap(_subtreeShape, Z.class));
    }

    @Override
    public double getMinX() {
      return _delegee.n();
    }

    @Override
    public double getMinY() {
      return _delegee.t();
    }

    @Override
    public double getMaxX() {
      return _delegee.j_10();
    }

    @Override
    public double getMaxY() {
      return _delegee.b();
    }

    @Override
    public BorderLine getBorderLine(int _i) {
      // The index is passed unchanged to j(int) and the result is wrapped as BorderLine; which
      // values are valid is left to the delegee.
      return (BorderLine) GraphBase.wrap(_delegee.j(_i), BorderLine.class);
    }

    @Override
    public void move(double _v, double _v1) {
      // Both offsets go to N(double, double), a different overload from the four-double N used by
      // addLineSegment.
      _delegee.N(_v, _v1);
    }

    @Override
    public double getOriginX() {
      return _delegee.P();
    }

    @Override
    public double getOriginY() {
      return _delegee.q();
    }

    @Override
    public GenericTreeLayouter.SubtreeShape createCopy(AbstractRotatableNodePlacer.Matrix _matrix) {
      // The matrix wrapper is unwrapped to ji, and the delegee's result is wrapped and cast back
      // to SubtreeShape.
      return (GenericTreeLayouter.SubtreeShape) GraphBase.wrap(_delegee.j((ji) GraphBase.unwrap(_matrix, ji.class)), GenericTreeLayouter.SubtreeShape.class);
    }

    @Override
    public void assignValuesTo(GenericTreeLayouter.SubtreeShape _subtreeShape, AbstractRotatableNodePlacer.Matrix _matrix) {
      // Target shape is unwrapped to Z and matrix to ji, in that order, matching j(Z, ji).
      _delegee.j((Z) GraphBase.unwrap(_subtreeShape, Z.class), (ji) GraphBase.unwrap(_matrix, ji.class));
    }

    @Override
    public String toString() {
      // Forwards so that printing the wrapper shows the delegee's text.
      return _delegee.toString();
    }
  }
}
