/*
 * Adapts a core PortConstraintHandler to the PortConstraintOutputHandler API used when writing
 * GraphML. Every method forwards to the one held delegate. Arguments such as write contexts and
 * converters are first unwrapped into their core types, and core results such as the precedence
 * are wrapped back into API types. The key-definition and data-tag attribute collections pass
 * through unchanged, with no conversion of their elements.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.PortConstraintOutputHandler;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.WritePrecedence;
import com.intellij.openapi.graph.util.ObjectStringConverter;

import core.util.StringConverter;
import core.io.graphml.output.WriteContext;
import core.io.graphml.graph2d.PortConstraintHandler;

import java.util.Collection;

public class PortConstraintOutputHandlerImpl extends GraphBase implements PortConstraintOutputHandler
{
  /**
   * Typed reference to the same object handed to the GraphBase constructor, so calls reach its
   * PortConstraintHandler methods without a cast.
   */
  private final PortConstraintHandler _delegee;

  public PortConstraintOutputHandlerImpl(final PortConstraintHandler delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public void setEdgeGroupIDConverter(ObjectStringConverter objectstringconverter)
  {
    // Hands the delegate the core StringConverter obtained by unwrapping the API converter. The
    // delegate's setConverter is the counterpart of the getConverter call that
    // getEdgeGroupIDConverter makes.
    _delegee.setConverter((StringConverter) GraphBase.unwrap(objectstringconverter, StringConverter.class));
  }

  @Override
  public ObjectStringConverter getEdgeGroupIDConverter(ObjectStringConverter objectstringconverter)
  {
    // The argument is unwrapped and passed to getConverter, and whatever converter the delegate
    // returns is wrapped back as an ObjectStringConverter.
    return (ObjectStringConverter) GraphBase.wrap(_delegee.getConverter((StringConverter)GraphBase.unwrap(objectstringconverter, StringConverter.class)), ObjectStringConverter.class);
  }

  @Override
  public WritePrecedence getPrecedence()
  {
    return (WritePrecedence) GraphBase.wrap(_delegee.getPrecedence(), WritePrecedence.class);
  }

  @Override
  public Collection getKeyDefinitionAttributes()
  {
    return _delegee.getKeyDefinitionAttributes();
  }

  @Override
  public Collection getDataTagAttributes()
  {
    return _delegee.getDataTagAttributes();
  }

  @Override
  public boolean isDefaultValue(GraphMLWriteContext graphmlwritecontext)
  {
    return _delegee.isDefaultValue((WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }

  @Override
  public void writeKeyDefinitionContent(GraphMLWriteContext graphmlwritecontext)
  {
    _delegee.writeKeyDefinitionContent((WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }

  @Override
  public void writeValue(GraphMLWriteContext graphmlwritecontext)
  {
    _delegee.writeValue((WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }
}
