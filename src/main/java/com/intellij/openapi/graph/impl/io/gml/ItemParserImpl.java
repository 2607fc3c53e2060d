package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.ItemParser;

import j.n.N.e;

/**
 * Adapter over a GML item parser delegee of type e; the label graphics parser builds on it.
 */
public class ItemParserImpl extends GraphBase implements ItemParser {
  private final e _delegee;

  /**
   * GraphBase and this field hold the same delegee object, and subclasses pass their own delegee
   * up here.
   */
  public ItemParserImpl(final e delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
