/*
 * Exposes an IOException; SerializationNotSupportedException extends this type.
 */
package com.intellij.openapi.graph.io.graphml.output;

import java.io.IOException;

public interface GraphMLWriteException
{
  IOException getIOException();
}
