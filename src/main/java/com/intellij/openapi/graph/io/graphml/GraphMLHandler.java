/*
 * Declares the GraphML reader and writer API for a Graph: input comes from streams or DOM
 * documents, and output goes to streams or writers. Graph data moves out through DataProvider
 * objects and in through DataAcceptor objects, each registered under a property name with a
 * KeyScope and either a KeyType or a custom handler. The write side and the read side each have
 * their own providers, handlers, listeners and property methods.
 */
package com.intellij.openapi.graph.io.graphml;

import com.intellij.openapi.graph.base.DataAcceptor;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.io.graphml.input.AbstractDataAcceptorInputHandler;
import com.intellij.openapi.graph.io.graphml.input.DeserializationHandler;
import com.intellij.openapi.graph.io.graphml.input.InputHandlerProvider;
import com.intellij.openapi.graph.io.graphml.input.ParseEventListener;
import com.intellij.openapi.graph.io.graphml.input.QueryInputHandlersEvent;
import com.intellij.openapi.graph.io.graphml.output.AbstractDataProviderOutputHandler;
import com.intellij.openapi.graph.io.graphml.output.OutputHandlerProvider;
import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;
import com.intellij.openapi.graph.io.graphml.output.WriteEventListener;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import org.w3c.dom.Document;

public interface GraphMLHandler
{
  boolean isWriteXMLSchema();
  void setWriteXMLSchema(boolean value);
  boolean isClearGraphBeforeRead();
  void setClearGraphBeforeRead(boolean value);
  void addNamespace(String prefix, String namespace);
  void addSchemaLocation(String namespace, String location);
  /**
   * Every read and write overload declares throws Throwable, so callers must catch or declare
   * Throwable itself, not just IOException.
   */
  void write(Graph graph, OutputStream os) throws Throwable;
  void write(Graph graph, OutputStream os, String encoding) throws Throwable;
  void write(Graph graph, Writer writer) throws Throwable;
  /**
   * The overloads differ in whether a property type string is given and whether a KeyType, a
   * SerializationHandler or both control how values are written.
   */
  void addOutputDataProvider(String propertyName, DataProvider provider, KeyScope scope, KeyType type);
  void addOutputDataProvider(String propertyName, String propertyType, DataProvider provider, KeyScope scope, KeyType type);
  void addOutputDataProvider(String propertyName, DataProvider provider, KeyScope scope, SerializationHandler handler);
  void addOutputDataProvider(String propertyName, String propertyType, DataProvider provider, KeyScope scope, KeyType type, SerializationHandler handler);
  /**
   * These take no DataProvider, only a name, scope and type, and optionally a default value and a
   * type string.
   */
  void addRegisteredOutputDataProvider(String propertyName, KeyScope scope, KeyType type);
  void addRegisteredOutputDataProvider(String propertyName, Object defaultValue, KeyScope scope, KeyType type);
  void addRegisteredOutputDataProvider(String propertyName, String propertyType, Object defaultValue, KeyScope scope, KeyType type);
  /**
   * Write-side properties keyed by any Object; the read side has its own methods, from
   * setDeserializationProperty onward.
   */
  void setSerializationProperty(Object key, Object value);
  void removeSerializationProperty(Object key);
  Object getSerializationProperty(Object key);
  /**
   * Each add here has a matching remove that takes the same type.
   */
  void addOutputHandlerProvider(OutputHandlerProvider newProvider);
  void removeOutputHandlerProvider(OutputHandlerProvider provider);
  void addSerializationHandler(SerializationHandler handler);
  void removeSerializationHandler(SerializationHandler handler);
  void addWriteEventListener(WriteEventListener listener);
  void removeWriteEventListener(WriteEventListener listener);
  /**
   * Input can be a raw InputStream or an already parsed DOM Document.
   */
  void read(Graph graph, InputStream inputStream) throws Throwable;
  void read(Graph graph, Document document) throws Throwable;
  /**
   * Acceptors are chosen either by property name or by an InputHandlerQueryPredicate; the overload
   * taking a default value has no DataAcceptor parameter.
   */
  void addInputDataAcceptor(String propertyName, DataAcceptor acceptor, KeyType keyType);
  void addInputDataAcceptor(InputHandlerQueryPredicate queryPredicate, DataAcceptor acceptor, KeyType keyType);
  void addInputDataAcceptor(String propertyName, DataAcceptor acceptor, KeyScope scope, DeserializationHandler deserializationHandler);
  void addInputDataAcceptor(String propertyName, DataAcceptor acceptor, KeyScope scope, KeyType keyType);
  void addInputDataAcceptor(String propertyName, Object defaultValue, KeyScope scope, KeyType keyType);
  void addInputDataAcceptor(InputHandlerQueryPredicate queryPredicate, DataAcceptor acceptor, DeserializationHandler deserializationHandler);
  /**
   * Instead of taking an acceptor, these return a Future for the named or matched key.
   */
  Future addInputDataAcceptorFuture(String propertyName, KeyType keyType);
  Future addInputDataAcceptorFuture(String propertyName, KeyScope scope, KeyType keyType);
  Future addInputDataAcceptorFuture(InputHandlerQueryPredicate queryPredicate, KeyType keyType);
  void setDeserializationProperty(Object key, Object value);
  void removeDeserializationProperty(Object key);
  Object getDeserializationProperty(Object key);
  void addInputHandlerProvider(InputHandlerProvider newProvider);
  void removeInputHandlerProvider(InputHandlerProvider provider);
  void addDeserializationHandler(DeserializationHandler handler);
  void removeDeserializationHandler(DeserializationHandler handler);
  void addParseEventListener(ParseEventListener listener);
  void removeParseEventListener(ParseEventListener listener);

  /**
   * Nested input handler types, one for each value type (bool, string, float, double, long and
   * int); none adds anything to AbstractDataAcceptorInputHandler.
   */
  interface BoolDataAcceptorInputHandler extends AbstractDataAcceptorInputHandler
  {
  }

  interface StringDataAcceptorInputHandler extends AbstractDataAcceptorInputHandler
  {
  }

  interface FloatDataAcceptorInputHandler extends AbstractDataAcceptorInputHandler
  {
  }

  interface DoubleDataAcceptorInputHandler extends AbstractDataAcceptorInputHandler
  {
  }

  interface LongDataAcceptorInputHandler extends AbstractDataAcceptorInputHandler
  {
  }

  interface IntDataAcceptorInputHandler extends AbstractDataAcceptorInputHandler
  {
  }

  /**
   * Output handler types for each value type; only this string one declares an extra member.
   */
  interface StringDataProviderOutputHandler extends AbstractDataProviderOutputHandler
  {
    void setDefaultValue(Object defaultValue);
  }

  interface BooleanDataProviderOutputHandler extends AbstractDataProviderOutputHandler
  {
  }

  interface DoubleDataProviderOutputHandler extends AbstractDataProviderOutputHandler
  {
  }

  interface FloatDataProviderOutputHandler extends AbstractDataProviderOutputHandler
  {
  }

  interface LongDataProviderOutputHandler extends AbstractDataProviderOutputHandler
  {
  }

  interface IntDataProviderOutputHandler extends AbstractDataProviderOutputHandler
  {
  }

  /**
   * Predicate over QueryInputHandlersEvent, passed to the addInputDataAcceptor and
   * addInputDataAcceptorFuture overloads in place of a property name.
   */
  interface InputHandlerQueryPredicate
  {
    boolean isValid(QueryInputHandlersEvent event);
  }
}
