/*
 * Adds data-provider access to AbstractOutputHandlerImpl for a delegee of type f. The same delegee
 * goes to the superclass, which forwards the general output-handler methods. This class forwards
 * setting and getting the provider.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.AbstractDataProviderOutputHandler;

import j.n.j.N.f;
import j.t.i;

public abstract class AbstractDataProviderOutputHandlerImpl extends AbstractOutputHandlerImpl implements AbstractDataProviderOutputHandler
{
  private final f _delegee;

  public AbstractDataProviderOutputHandlerImpl(final f delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void setDataProvider(DataProvider _provider)
  {
    // The provider is unwrapped to i before it is stored on the delegee; getDataProvider wraps the
    // delegee's value back as DataProvider.
    this._delegee.j((j.t.i) GraphBase.unwrap(_provider, i.class));
  }

  public DataProvider getDataProvider()
  {
    return (DataProvider) GraphBase.wrap(this._delegee.j_12(), DataProvider.class);
  }
}
