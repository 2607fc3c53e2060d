/*
 * Extends AbstractOutputHandler, redeclaring getPrecedence, getKeyDefinitionAttributes and
 * writeKeyDefinitionContent.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.output.AbstractOutputHandler;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.WritePrecedence;
import java.util.Collection;

public interface PostprocessorOutputHandler extends AbstractOutputHandler
{
  WritePrecedence getPrecedence();
  Collection getKeyDefinitionAttributes();
  /**
   * Drops the inherited throws Throwable, so implementations may not throw checked exceptions here
   * and callers holding this type need not catch them.
   */
  void writeKeyDefinitionContent(GraphMLWriteContext graphmlwritecontext);
}
