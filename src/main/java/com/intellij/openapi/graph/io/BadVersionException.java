/*
 * Exposes an underlying IOException through its only getter.
 */
package com.intellij.openapi.graph.io;

import java.io.IOException;

public interface BadVersionException
{
  IOException getIOException();
}
