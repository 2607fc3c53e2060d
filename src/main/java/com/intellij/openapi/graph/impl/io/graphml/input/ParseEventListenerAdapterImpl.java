/*
 * Exposes a delegee listener of type c through the ParseEventListenerAdapter interface. There are
 * sixteen callbacks, a Parsing and a Parsed callback for each of document, node, edge, port,
 * graph, GraphML, data and key. Each callback unwraps the incoming ParseEvent to the delegee's
 * event type D and calls its own delegee method. The adapter keeps no state of its own beyond the
 * delegee, so the order in which callbacks arrive matters only to the delegee.
 */
package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.ParseEvent;
import com.intellij.openapi.graph.io.graphml.input.ParseEventListenerAdapter;

import j.n.j.t.D;
import j.n.j.t.c;

public class ParseEventListenerAdapterImpl extends GraphBase implements ParseEventListenerAdapter
{
  private final c _delegee;

  /**
   * The same delegee goes to GraphBase and into a field typed as c, so the callbacks can call c's
   * methods without a cast.
   */
  public ParseEventListenerAdapterImpl(final c delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void onDocumentParsing(ParseEvent _parseEvent)
  {
    // Each callback picks its delegee method by name alone, and every one takes the same D
    // argument. Moving a call between callbacks still compiles, but it would report a different
    // parsing stage.
    this._delegee.G((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onDocumentParsed(ParseEvent _parseEvent)
  {
    this._delegee.F((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onNodeParsing(ParseEvent _parseEvent)
  {
    this._delegee.B((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onNodeParsed(ParseEvent _parseEvent)
  {
    this._delegee.I((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onEdgeParsing(ParseEvent _parseEvent)
  {
    this._delegee.Z((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onEdgeParsed(ParseEvent _parseEvent)
  {
    this._delegee.o((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onPortParsing(ParseEvent _parseEvent)
  {
    this._delegee.h((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onPortParsed(ParseEvent _parseEvent)
  {
    this._delegee.n((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  /**
   * Only this callback declares Throwable, and nothing catches here. Whatever the delegee throws
   * reaches the caller unchanged, so callers must handle or rethrow Throwable.
   */
  public void onGraphParsing(ParseEvent _parseEvent) throws java.lang.Throwable
  {
    this._delegee.N((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onGraphParsed(ParseEvent _parseEvent)
  {
    this._delegee.r((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onGraphMLParsing(ParseEvent _parseEvent)
  {
    this._delegee.P((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onGraphMLParsed(ParseEvent _parseEvent)
  {
    this._delegee.d((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onDataParsing(ParseEvent _parseEvent)
  {
    this._delegee.t((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onDataParsed(ParseEvent _parseEvent)
  {
    this._delegee.b((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onKeyParsing(ParseEvent _parseEvent)
  {
    this._delegee.q((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }

  public void onKeyParsed(ParseEvent _parseEvent)
  {
    this._delegee.j((j.n.j.t.D) GraphBase.unwrap(_parseEvent, D.class));
  }
}
