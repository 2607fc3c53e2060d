/*
 * Empty supertype of the format handlers, and the return type of getReaderDelegate.
 */
package com.intellij.openapi.graph.io;

public interface IOHandler
{
}
