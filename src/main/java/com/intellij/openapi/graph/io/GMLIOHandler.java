/*
 * IOHandler subtype for GML handlers that declares no members of its own.
 */
package com.intellij.openapi.graph.io;

public interface GMLIOHandler extends IOHandler
{
}
