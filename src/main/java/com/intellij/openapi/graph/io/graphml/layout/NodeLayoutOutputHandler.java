/*
 * Node layout output handler that only redeclares getKeyDefinitionAttributes from
 * AbstractOutputHandler.
 */
package com.intellij.openapi.graph.io.graphml.layout;

import com.intellij.openapi.graph.io.graphml.output.AbstractOutputHandler;
import java.util.Collection;

public interface NodeLayoutOutputHandler extends AbstractOutputHandler
{
  Collection getKeyDefinitionAttributes();
}
