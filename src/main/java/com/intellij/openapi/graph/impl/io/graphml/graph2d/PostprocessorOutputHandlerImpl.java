/*
 * Wraps a core PostprocessorOutput as a GraphML PostprocessorOutputHandler, relying on
 * AbstractOutputHandlerImpl for the members not overridden here. The overrides forward precedence,
 * key-definition attributes and key-definition writing to the delegate, unwrapping the write
 * context and wrapping the returned precedence.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.io.graphml.output.AbstractOutputHandlerImpl;
import com.intellij.openapi.graph.io.graphml.graph2d.PostprocessorOutputHandler;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.WritePrecedence;

import core.io.graphml.output.WriteContext;
import core.io.graphml.graph2d.PostprocessorOutput;

import java.util.Collection;

public class PostprocessorOutputHandlerImpl extends AbstractOutputHandlerImpl implements PostprocessorOutputHandler
{
  /**
   * Kept alongside the reference given to the superclass, so these overrides can call
   * PostprocessorOutput methods directly.
   */
  private final PostprocessorOutput _delegee;

  public PostprocessorOutputHandlerImpl(PostprocessorOutput _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  @Override
  public WritePrecedence getPrecedence()
  {
    return (WritePrecedence) GraphBase.wrap(_delegee.getPrecedence(), WritePrecedence.class);
  }

  @Override
  public Collection getKeyDefinitionAttributes()
  {
    return _delegee.getKeyDefinitionAttributes();
  }

  @Override
  public void writeKeyDefinitionContent(GraphMLWriteContext graphmlwritecontext)
  {
    _delegee.writeKeyDefinitionContent((WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }
}
