/*
 * Registers and unregisters WriteEventListener instances; ChildWriteContext.getWriteEvents returns
 * one.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface WriteEventHandler
{
  void addWriteEventListener(WriteEventListener _writeEventListener);
  void removeWriteEventListener(WriteEventListener _writeEventListener);
}
