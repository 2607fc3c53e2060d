/*
 * Adapts a core TableGroupSerializer to the TableGroupNodeRealizerSerializer API, building on the
 * generic group-node serializer wrapper. Name, realizer class and the lenient label parsing flag
 * are read from the delegate. Writing and parsing a whole realizer unwrap the API node realizer to
 * a core NodeRealizerImplHandle. parseTable instead unwraps to the table-specific
 * TableGroupRealizerHandle. In each case contexts and the writer are unwrapped alike, and DOM
 * nodes are passed through.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.TableGroupNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.tabular.TableGroupNodeRealizer;

import core.view.tabular.TableGroupRealizerHandle;
import core.view.NodeRealizerImplHandle;
import core.io.graphml.output.WriteContext;
import core.io.graphml.output.XmlOutputWriter;
import core.io.graphml.graph2d.TableGroupSerializer;
import core.io.graphml.input.ParseContext;

import org.w3c.dom.Node;

public class TableGroupNodeRealizerSerializerImpl extends GenericGroupNodeRealizerSerializerImpl implements TableGroupNodeRealizerSerializer
{
  /**
   * Held with its TableGroupSerializer type so table-specific methods such as parseTable and
   * isLenientLabelParsingEnabled can be called directly.
   */
  private final TableGroupSerializer _delegee;

  public TableGroupNodeRealizerSerializerImpl(final TableGroupSerializer delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public boolean isLenientLabelParsingEnabled()
  {
    // The flag is read from the delegate on every call rather than cached here, so a change on the
    // delegate shows up at once.
    return _delegee.isLenientLabelParsingEnabled();
  }

  @Override
  public String getName()
  {
    return _delegee.getName();
  }

  @Override
  public Class getRealizerClass()
  {
    return _delegee.getRealizerClass();
  }

  @Override
  public void write(NodeRealizer noderealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext) throws Throwable
  {
    _delegee.write((NodeRealizerImplHandle)GraphBase.unwrap(noderealizer, NodeRealizerImplHandle.class), (XmlOutputWriter)GraphBase.unwrap(xmlwriter, XmlOutputWriter.class), (WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }

  @Override
  public void parse(NodeRealizer noderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable
  {
    _delegee.parse((NodeRealizerImplHandle)GraphBase.unwrap(noderealizer, NodeRealizerImplHandle.class),node,(ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }

  @Override
  public void parseTable(TableGroupNodeRealizer tablegroupnoderealizer, Node node, GraphMLParseContext graphmlparsecontext)
  {
    // Unlike parse, this method has no throws clause, so the delegate's parseTable can raise only
    // unchecked exceptions.
    _delegee.parseTable((TableGroupRealizerHandle)GraphBase.unwrap(tablegroupnoderealizer, TableGroupRealizerHandle.class),node,(ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }
}
