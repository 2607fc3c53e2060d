/*
 * Output handler that holds a DataProvider through a setter and a getter.
 */
package com.intellij.openapi.graph.io.graphml.output;

import com.intellij.openapi.graph.base.DataProvider;

public interface AbstractDataProviderOutputHandler extends AbstractOutputHandler
{
  void setDataProvider(DataProvider _provider);
  DataProvider getDataProvider();
}
