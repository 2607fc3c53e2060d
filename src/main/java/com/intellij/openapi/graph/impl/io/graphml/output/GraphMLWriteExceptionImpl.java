/*
 * Presents a delegee exception through the GraphMLWriteException interface.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteException;

import j.n.j.N.B;

import java.io.IOException;

public class GraphMLWriteExceptionImpl extends GraphBase implements GraphMLWriteException
{
  private final B _delegee;

  public GraphMLWriteExceptionImpl(final B delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public IOException getIOException()
  {
    // The delegee itself is returned as the IOException, so no new exception is built. This
    // compiles only because the field's type is assignable to IOException.
    return _delegee;
  }
}
