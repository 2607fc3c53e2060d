/*
 * Holds only the empty Callback type that the parser factories return.
 */
package com.intellij.openapi.graph.io.gml;

public interface GMLTokenizer
{
  interface Callback
  {
  }
}
