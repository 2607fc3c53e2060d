/*
 * Exposes a delegate exception through the BadVersionException interface.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.BadVersionException;

import j.n.q;

import java.io.IOException;

public class BadVersionExceptionImpl extends GraphBase implements BadVersionException {
  private final q _delegee;

  public BadVersionExceptionImpl(final q delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public IOException getIOException() {
    // Returns the delegate itself, not a wrapper; this compiles only because the delegate's type
    // is an IOException.
    return (_delegee);
  }
}
