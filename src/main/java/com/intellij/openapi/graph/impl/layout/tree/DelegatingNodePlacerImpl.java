/*
 * Presents a z object as a DelegatingNodePlacer on top of AbstractRotatableNodePlacerImpl, which
 * gets the same delegee. Each method converts its public-API arguments with GraphBase.unwrap to
 * the types the delegee takes, calls it, and passes any object result through GraphBase.wrap,
 * casting to the expected interface. The two placer getters return what the delegee gives from N_4
 * and j_10 as NodePlacer wrappers.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.DelegatingNodePlacer;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.NodePlacer;
import com.intellij.openapi.graph.layout.tree.Processor;

import j.q.NU;
import j.q.q.ju;
import j.q.q.z;
import j.t.i;
import j.t.u;
import j.t.w;

public class DelegatingNodePlacerImpl extends AbstractRotatableNodePlacerImpl implements DelegatingNodePlacer {
  /**
   * Same object as handed to super, kept with its z type so the z methods below can be called
   * without casting.
   */
  private final z _delegee;

  public DelegatingNodePlacerImpl(final z delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node) {
    return (Processor) GraphBase.wrap(_delegee.j((ju) GraphBase.unwrap(_genericTreeLayouter, ju.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class)), Processor.class);
  }

  @Override
  public void determineChildConnectors(Node _node, DataMap _dataMap) {
    // Node and data map are unwrapped to w and u; the (w, u) argument types pick this j overload
    // over the three- and five-argument ones.
    _delegee.j((w) GraphBase.unwrap(_node, w.class), (u) GraphBase.unwrap(_dataMap, u.class));
  }

  @Override
  public GenericTreeLayouter.SubtreeShape placeSubtree(DataProvider _dataProvider, DataProvider _dataProvider1, LayoutGraph _layoutGraph, Node _node, byte _b) {
    // The two DataProvider arguments are unwrapped separately to i and passed in the same order,
    // so swapping them would swap their roles in the delegee; the byte goes through unchanged.
    return (GenericTreeLayouter.SubtreeShape) GraphBase.wrap(_delegee.j((i) GraphBase.unwrap(_dataProvider, i.class), (i) GraphBase.unwrap(_dataProvider1, i.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class), _b), GenericTreeLayouter.SubtreeShape.class);
  }

  @Override
  public void setOrientation(byte _b) {
    // Orientation is written with j_8 and read back with j_9, not through a j overload.
    _delegee.j_8(_b);
  }

  @Override
  public byte getOrientation() {
    return _delegee.j_9();
  }

  @Override
  public NodePlacer getPlacerLowerRight() {
    return (NodePlacer) GraphBase.wrap(_delegee.N_4(), NodePlacer.class);
  }

  @Override
  public NodePlacer getPlacerUpperLeft() {
    return (NodePlacer) GraphBase.wrap(_delegee.j_10(), NodePlacer.class);
  }
}
