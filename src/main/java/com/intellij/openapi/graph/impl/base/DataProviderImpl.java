/*
 * Passes the handle both to the GraphBase constructor and to a typed field of its own. The class
 * adds no behaviour beyond construction, so every DataProvider call is served by inherited or
 * interface code.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.DataProviderHandle;

/**
 * Adapter over a data provider delegee of type DataProviderHandle.
 */
public class DataProviderImpl extends GraphBase implements DataProvider
{
  private final DataProviderHandle _delegee;

  public DataProviderImpl(final DataProviderHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
