/*
 * Forwards setting attributes, resetting the item and committing values to a YLabel to a delegate,
 * on top of ItemParserImpl.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.LabelGraphicsParser;
import com.intellij.openapi.graph.view.YLabel;

import j.Z.qp;
import j.n.N.Y;

import java.util.Map;

public class LabelGraphicsParserImpl extends ItemParserImpl implements LabelGraphicsParser {
  private final Y _delegee;

  public LabelGraphicsParserImpl(final Y delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void setAttributes(final Map _map) {
    _delegee.j((Map) GraphBase.unwrap(_map, Map.class));
  }

  @Override
  public void resetItem() {
    _delegee.t();
  }

  @Override
  public void commitValues(final YLabel _yLabel) {
    // The YLabel is unwrapped to qp, so the call reaches the delegate's j overload that takes that
    // type rather than the Map one.
    _delegee.j((qp) GraphBase.unwrap(_yLabel, qp.class));
  }
}
