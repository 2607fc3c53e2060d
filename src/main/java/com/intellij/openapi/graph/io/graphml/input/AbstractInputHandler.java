/*
 * Empty extension of InputHandler that the layout input handlers build on.
 */
package com.intellij.openapi.graph.io.graphml.input;

public interface AbstractInputHandler extends InputHandler
{
}
