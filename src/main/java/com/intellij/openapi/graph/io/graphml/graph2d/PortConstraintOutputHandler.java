/*
 * Write-side handler for port constraint data that also holds an ObjectStringConverter for edge
 * group IDs. It extends no other interface, and none of its methods declares a checked exception,
 * unlike their counterparts in AbstractOutputHandler. Implementations must therefore handle
 * checked exceptions internally.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.WritePrecedence;
import com.intellij.openapi.graph.util.ObjectStringConverter;
import java.util.Collection;

public interface PortConstraintOutputHandler
{
  void setEdgeGroupIDConverter(ObjectStringConverter objectstringconverter);
  ObjectStringConverter getEdgeGroupIDConverter(ObjectStringConverter objectstringconverter);
  WritePrecedence getPrecedence();
  Collection getKeyDefinitionAttributes();
  Collection getDataTagAttributes();
  boolean isDefaultValue(GraphMLWriteContext graphmlwritecontext);
  void writeKeyDefinitionContent(GraphMLWriteContext graphmlwritecontext);
  void writeValue(GraphMLWriteContext graphmlwritecontext);
}
