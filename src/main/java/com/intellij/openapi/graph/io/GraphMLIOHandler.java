/*
 * Memberless IOHandler subtype, extended by the zipped GraphML handler.
 */
package com.intellij.openapi.graph.io;

public interface GraphMLIOHandler extends IOHandler
{
}
