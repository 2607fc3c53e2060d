/*
 * Adapts a delegate handler to the GraphMLHandler interface, so that graphs can be written to
 * streams or writers, read from streams or DOM documents, and configured with namespaces, schema
 * locations, data providers and acceptors, handlers, properties and listeners. Every method of the
 * outer class makes exactly one call on _delegee. Object arguments go through GraphBase.unwrap and
 * are cast to the delegate's parameter type, while strings, booleans and streams pass as given,
 * and object results come back through GraphBase.wrap. The nested static classes wrap delegates of
 * their own, and only StringDataProviderOutputHandlerImpl and InputHandlerQueryPredicateImpl add a
 * method beyond their constructor.
 */
package com.intellij.openapi.graph.impl.io.graphml;

import com.intellij.openapi.graph.base.DataAcceptor;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.io.graphml.input.AbstractDataAcceptorInputHandlerImpl;
import com.intellij.openapi.graph.impl.io.graphml.output.AbstractDataProviderOutputHandlerImpl;
import com.intellij.openapi.graph.io.graphml.Future;
import com.intellij.openapi.graph.io.graphml.GraphMLHandler;
import com.intellij.openapi.graph.io.graphml.KeyScope;
import com.intellij.openapi.graph.io.graphml.KeyType;
import com.intellij.openapi.graph.io.graphml.input.DeserializationHandler;
import com.intellij.openapi.graph.io.graphml.input.InputHandlerProvider;
import com.intellij.openapi.graph.io.graphml.input.ParseEventListener;
import com.intellij.openapi.graph.io.graphml.input.QueryInputHandlersEvent;
import com.intellij.openapi.graph.io.graphml.output.OutputHandlerProvider;
import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;
import com.intellij.openapi.graph.io.graphml.output.WriteEventListener;

import j.n.j.J;
import j.n.j.M;
import j.n.j.N.L;
import j.n.j.N.R;
import j.n.j.N.e;
import j.n.j.O;
import j.n.j.P;
import j.n.j.W;
import j.n.j.b;
import j.n.j.j1;
import j.n.j.j6;
import j.n.j.j8;
import j.n.j.jH;
import j.n.j.j_;
import j.n.j.jw;
import j.n.j.k;
import j.n.j.l;
import j.n.j.o;
import j.n.j.t.Y;
import j.n.j.t.q;
import j.n.j.t.t;
import j.t.U;
import j.t.i;
import j.t.y;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

import org.w3c.dom.Document;

public class GraphMLHandlerImpl extends GraphBase implements GraphMLHandler {
  /**
   * Held with the delegate's own type so the calls below can reach its methods; the constructor
   * hands the same object to GraphBase.
   */
  private final b _delegee;

  public GraphMLHandlerImpl(final b delegee) {
    super(delegee);
    _delegee = delegee;
  }


  /**
   * The delegate's method names are heavily overloaded, so argument count and static types alone
   * choose which delegate operation runs: this getter calls N() while isClearGraphBeforeRead calls
   * j(), and setClearGraphBeforeRead's j(boolean) differs from removeSerializationProperty's
   * j(Object) only by parameter type. Changing a cast or an argument type can therefore silently
   * bind to another operation.
   */
  public boolean isWriteXMLSchema() {
    return _delegee.N();
  }

  public void setWriteXMLSchema(final boolean value) {
    _delegee.N(value);
  }

  public boolean isClearGraphBeforeRead() {
    return _delegee.j();
  }

  public void setClearGraphBeforeRead(final boolean value) {
    _delegee.j(value);
  }

  /**
   * The prefix goes first and the namespace second, both to N, while addSchemaLocation passes two
   * strings to j, so the two calls must not be swapped.
   */
  public void addNamespace(final String prefix, final String namespace) {
    _delegee.N(prefix, namespace);
  }

  public void addSchemaLocation(final String namespace, final String location) {
    _delegee.j(namespace, location);
  }

  /**
   * The graph is unwrapped and cast to U, so an unwrapped object of another type makes the cast
   * throw ClassCastException, while null passes the cast. There is no catch, so any Throwable from
   * the delegate reaches the caller unchanged.
   */
  public void write(final Graph graph, final OutputStream os) throws Throwable {
    _delegee.j((U) GraphBase.unwrap(graph, U.class), os);
  }

  public void write(final Graph graph, final OutputStream os, final String encoding) throws Throwable {
    _delegee.j((U) GraphBase.unwrap(graph, U.class), os, encoding);
  }

  public void write(final Graph graph, final Writer writer) throws Throwable {
    _delegee.j((U) GraphBase.unwrap(graph, U.class), writer);
  }

  /**
   * The four addOutputDataProvider overloads combine a property name, an optional property type
   * string, the provider and the scope with a KeyType, a SerializationHandler, or both.
   */
  public void addOutputDataProvider(
      final String propertyName,
      final DataProvider provider,
      final KeyScope scope,
      final KeyType type
  ) {
    _delegee.j(propertyName, (i)GraphBase.unwrap(provider, i.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(type, o.class));
  }

  public void addOutputDataProvider(
      final String propertyName,
      final String propertyType,
      final DataProvider provider,
      final KeyScope scope,
      final KeyType type
  ) {
    _delegee.j(propertyName, propertyType, (i)GraphBase.unwrap(provider, i.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(type, o.class));
  }

  public void addOutputDataProvider(
      final String propertyName,
      final DataProvider provider,
      final KeyScope scope,
      final SerializationHandler handler
  ) {
    // This has the same arity as the first overload, and only the cast of the last argument, a
    // SerializationHandler cast to L instead of a KeyType cast to o, steers the call to a
    // different delegate method.
    _delegee.j(propertyName, (i)GraphBase.unwrap(provider, i.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (L)GraphBase.unwrap(handler, L.class));
  }

  public void addOutputDataProvider(
      final String propertyName,
      final String propertyType,
      final DataProvider provider,
      final KeyScope scope,
      final KeyType type,
      final SerializationHandler handler
  ) {
    _delegee.j(propertyName, propertyType, (i)GraphBase.unwrap(provider, i.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(type, o.class), (L)GraphBase.unwrap(handler, L.class));
  }

  /**
   * Registered output providers take no DataProvider: the first form sends only name, scope and
   * type, and the other two add a default value that is unwrapped as Object.
   */
  public void addRegisteredOutputDataProvider(
      final String propertyName,
      final KeyScope scope,
      final KeyType type
  ) {
    _delegee.j(propertyName, (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(type, o.class));
  }

  public void addRegisteredOutputDataProvider(
      final String propertyName,
      final Object defaultValue,
      final KeyScope scope,
      final KeyType type
  ) {
    // N here receives the same argument types, String, Object, K and o, as the j call in the
    // addInputDataAcceptor overload that takes a default value, so the method name alone separates
    // registering an output default from an input default.
    _delegee.N(propertyName, GraphBase.unwrap(defaultValue, Object.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(type, o.class));
  }

  public void addRegisteredOutputDataProvider(
      final String propertyName,
      final String propertyType,
      final Object defaultValue,
      final KeyScope scope,
      final KeyType type
  ) {
    // This five-argument j call matches the string-typed addOutputDataProvider call except that
    // the third argument's static type is Object rather than i, which keeps the two overloads
    // apart.
    _delegee.j(propertyName, propertyType, GraphBase.unwrap(defaultValue, Object.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(type, o.class));
  }

  /**
   * Serialization properties use j(Object, Object) to set, j(Object) to remove and N(Object) to
   * read, while the deserialization properties below use N(Object, Object), N_4 and j_8. Keys and
   * values both pass through unwrap, and the read result is wrapped as Object.
   */
  public void setSerializationProperty(final Object key, final Object value) {
    _delegee.j(GraphBase.unwrap(key, Object.class),GraphBase.unwrap(value, Object.class));
  }

  public void removeSerializationProperty(final Object key) {
    _delegee.j(GraphBase.unwrap(key, Object.class));
  }

  public Object getSerializationProperty(final Object key) {
    return GraphBase.wrap(_delegee.N(GraphBase.unwrap(key, Object.class)), Object.class);
  }

  /**
   * On the output side, add goes to j and remove goes to N. The input-side registration methods
   * further down use the reverse, N to add and j to remove, so these pairs must not be copied
   * across.
   */
  public void addOutputHandlerProvider(final OutputHandlerProvider newProvider) {
    _delegee.j((e)GraphBase.unwrap(newProvider, e.class));
  }

  public void removeOutputHandlerProvider(final OutputHandlerProvider provider) {
    _delegee.N((e)GraphBase.unwrap(provider, e.class));
  }

  public void addSerializationHandler(final SerializationHandler handler) {
    _delegee.j((L)GraphBase.unwrap(handler, L.class));
  }

  public void removeSerializationHandler(final SerializationHandler handler) {
    _delegee.N((L)GraphBase.unwrap(handler, L.class));
  }

  public void addWriteEventListener(final WriteEventListener listener) {
    _delegee.j((R)GraphBase.unwrap(listener, R.class));
  }

  public void removeWriteEventListener(final WriteEventListener listener) {
    _delegee.N((R)GraphBase.unwrap(listener, R.class));
  }

  /**
   * Reading shares the delegate name j with writing: an InputStream here versus an OutputStream in
   * write picks the direction, and the graph is unwrapped and cast to U the same way.
   */
  public void read(final Graph graph, final InputStream inputStream) throws Throwable {
    _delegee.j((U) GraphBase.unwrap(graph, U.class), inputStream);
  }

  public void read(final Graph graph, final Document document) throws Throwable {
    _delegee.j((U) GraphBase.unwrap(graph, U.class), document);
  }

  /**
   * The six addInputDataAcceptor overloads identify the data either by property name or by a query
   * predicate unwrapped to P. They supply a DataAcceptor with a KeyType, with a scope and KeyType,
   * with a scope and DeserializationHandler, or with a DeserializationHandler alone, and the form
   * taking defaultValue takes no acceptor at all.
   */
  public void addInputDataAcceptor(
      final String propertyName,
      final DataAcceptor acceptor,
      final KeyType keyType
  ) {
    _delegee.j(propertyName, (y)GraphBase.unwrap(acceptor, y.class), (o)GraphBase.unwrap(keyType, o.class));
  }

  public void addInputDataAcceptor(
      final InputHandlerQueryPredicate queryPredicate,
      final DataAcceptor acceptor,
      final KeyType keyType
  ) {
    _delegee.j((P)GraphBase.unwrap(queryPredicate, P.class), (y)GraphBase.unwrap(acceptor, y.class), (o)GraphBase.unwrap(keyType, o.class));
  }

  public void addInputDataAcceptor(
      final String propertyName,
      final DataAcceptor acceptor,
      final KeyScope scope,
      final DeserializationHandler deserializationHandler
  ) {
    // This shares arity and leading types with the next overload, and the last argument, a
    // DeserializationHandler cast to q or a KeyType cast to o, decides which delegate method runs.
    _delegee.j(propertyName, (y)GraphBase.unwrap(acceptor, y.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (q)GraphBase.unwrap(deserializationHandler, q.class));
  }

  public void addInputDataAcceptor(
      final String propertyName,
      final DataAcceptor acceptor,
      final KeyScope scope,
      final KeyType keyType
  ) {
    _delegee.j(propertyName, (y)GraphBase.unwrap(acceptor, y.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(keyType, o.class));
  }

  public void addInputDataAcceptor(
      final String propertyName,
      final Object defaultValue,
      final KeyScope scope,
      final KeyType keyType
  ) {
    _delegee.j(propertyName, GraphBase.unwrap(defaultValue, Object.class), (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(keyType, o.class));
  }

  public void addInputDataAcceptor(
      final InputHandlerQueryPredicate queryPredicate,
      final DataAcceptor acceptor,
      final DeserializationHandler deserializationHandler
  ) {
    _delegee.j((P)GraphBase.unwrap(queryPredicate, P.class), (y)GraphBase.unwrap(acceptor, y.class), (q)GraphBase.unwrap(deserializationHandler, q.class));
  }

  /**
   * Unlike the other registration methods, these return a Future: the delegate's result is wrapped
   * with Future.class and cast, and if wrap returned anything other than a Future the cast would
   * throw ClassCastException.
   */
  public Future addInputDataAcceptorFuture(final String propertyName, final KeyType keyType) {
    return (Future) GraphBase.wrap(_delegee.j(propertyName, (o)GraphBase.unwrap(keyType, o.class)),Future.class);
  }

  public Future addInputDataAcceptorFuture(
      final String propertyName,
      final KeyScope scope,
      final KeyType keyType
  ) {
    // This goes to j_4 because j with the same String, K and o arguments is the call made by the
    // three-argument addRegisteredOutputDataProvider, so renaming it to j here would register an
    // output provider instead.
    return (Future) GraphBase.wrap(_delegee.j_4(propertyName, (j.n.j.K)GraphBase.unwrap(scope, j.n.j.K.class), (o)GraphBase.unwrap(keyType, o.class)),Future.class);
  }

  public Future addInputDataAcceptorFuture(final InputHandlerQueryPredicate queryPredicate, final KeyType keyType) {
    return (Future) GraphBase.wrap(_delegee.j((P)GraphBase.unwrap(queryPredicate, P.class), (o)GraphBase.unwrap(keyType, o.class)),Future.class);
  }

  /**
   * A key set here goes to N(Object, Object) and is read back through j_8, not through the
   * serialization getter N(Object).
   */
  public void setDeserializationProperty(final Object key, final Object value) {
    _delegee.N(GraphBase.unwrap(key, Object.class),GraphBase.unwrap(value, Object.class));
  }

  public void removeDeserializationProperty(final Object key) {
    _delegee.N_4(GraphBase.unwrap(key, Object.class));
  }

  public Object getDeserializationProperty(final Object key) {
    return GraphBase.wrap(_delegee.j_8(GraphBase.unwrap(key, Object.class)), Object.class);
  }

  public void addInputHandlerProvider(final InputHandlerProvider newProvider) {
    _delegee.N((t)GraphBase.unwrap(newProvider, t.class));
  }

  public void removeInputHandlerProvider(final InputHandlerProvider provider) {
    _delegee.j((t)GraphBase.unwrap(provider, t.class));
  }

  public void addDeserializationHandler(final DeserializationHandler handler) {
    _delegee.N((q)GraphBase.unwrap(handler, q.class));
  }

  public void removeDeserializationHandler(final DeserializationHandler handler) {
    _delegee.j((q)GraphBase.unwrap(handler, q.class));
  }

  /**
   * The listener is cast to the fully qualified j.n.j.t.y because the simple name y already refers
   * to the imported j.t.y used for DataAcceptor.
   */
  public void addParseEventListener(final ParseEventListener listener) {
    _delegee.N((j.n.j.t.y)GraphBase.unwrap(listener, j.n.j.t.y.class));
  }

  public void removeParseEventListener(final ParseEventListener listener) {
    _delegee.j((j.n.j.t.y)GraphBase.unwrap(listener, j.n.j.t.y.class));
  }

  /**
   * Each of the six DataAcceptorInputHandler wrappers that follow keeps a typed delegate and hands
   * the same object to AbstractDataAcceptorInputHandlerImpl; none adds a method, so their
   * behaviour comes from that superclass chain.
   */
  static public class BoolDataAcceptorInputHandlerImpl extends AbstractDataAcceptorInputHandlerImpl implements BoolDataAcceptorInputHandler {
    private final M _delegee;

    public BoolDataAcceptorInputHandlerImpl(final M delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class StringDataAcceptorInputHandlerImpl extends AbstractDataAcceptorInputHandlerImpl implements StringDataAcceptorInputHandler {
    private final O _delegee;

    public StringDataAcceptorInputHandlerImpl(final O delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class FloatDataAcceptorInputHandlerImpl extends AbstractDataAcceptorInputHandlerImpl implements FloatDataAcceptorInputHandler {
    private final W _delegee;

    public FloatDataAcceptorInputHandlerImpl(final W delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class DoubleDataAcceptorInputHandlerImpl extends AbstractDataAcceptorInputHandlerImpl implements DoubleDataAcceptorInputHandler {
    private final J _delegee;

    public DoubleDataAcceptorInputHandlerImpl(final J delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class LongDataAcceptorInputHandlerImpl extends AbstractDataAcceptorInputHandlerImpl implements LongDataAcceptorInputHandler {
    private final k _delegee;

    public LongDataAcceptorInputHandlerImpl(final k delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class IntDataAcceptorInputHandlerImpl extends AbstractDataAcceptorInputHandlerImpl implements IntDataAcceptorInputHandler {
    private final l _delegee;

    public IntDataAcceptorInputHandlerImpl(final l delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  /**
   * Of the output handler wrappers, only this one adds a method, setDefaultValue, while the other
   * five just keep a typed delegate and rely on AbstractDataProviderOutputHandlerImpl.
   */
  static public class StringDataProviderOutputHandlerImpl extends AbstractDataProviderOutputHandlerImpl implements StringDataProviderOutputHandler {
    private final jH _delegee;

    public StringDataProviderOutputHandlerImpl(final jH delegee) {
      super(delegee);
      _delegee = delegee;
    }


    /**
     * The default value is unwrapped as Object before it reaches the delegate's j.
     */
    public void setDefaultValue(final Object defaultValue) {
      _delegee.j(GraphBase.unwrap(defaultValue, Object.class));
    }
  }

  static public class BooleanDataProviderOutputHandlerImpl extends AbstractDataProviderOutputHandlerImpl implements BooleanDataProviderOutputHandler {
    private final j6 _delegee;

    public BooleanDataProviderOutputHandlerImpl(final j6 delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class DoubleDataProviderOutputHandlerImpl extends AbstractDataProviderOutputHandlerImpl implements DoubleDataProviderOutputHandler {
    private final j1 _delegee;

    public DoubleDataProviderOutputHandlerImpl(final j1 delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class FloatDataProviderOutputHandlerImpl extends AbstractDataProviderOutputHandlerImpl implements FloatDataProviderOutputHandler {
    private final jw _delegee;

    public FloatDataProviderOutputHandlerImpl(final jw delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class LongDataProviderOutputHandlerImpl extends AbstractDataProviderOutputHandlerImpl implements LongDataProviderOutputHandler {
    private final j_ _delegee;

    public LongDataProviderOutputHandlerImpl(final j_ delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  static public class IntDataProviderOutputHandlerImpl extends AbstractDataProviderOutputHandlerImpl implements IntDataProviderOutputHandler {
    private final j8 _delegee;

    public IntDataProviderOutputHandlerImpl(final j8 delegee) {
      super(delegee);
      _delegee = delegee;
    }

  }

  /**
   * This class extends GraphBase directly rather than an abstract handler, and its delegate type P
   * is the type that the predicate arguments of addInputDataAcceptor and
   * addInputDataAcceptorFuture are unwrapped to.
   */
  static public class InputHandlerQueryPredicateImpl extends GraphBase implements InputHandlerQueryPredicate {
    private final P _delegee;

    public InputHandlerQueryPredicateImpl(final P delegee) {
      super(delegee);
      _delegee = delegee;
    }


    /**
     * The event is unwrapped and cast to Y, and the delegate's boolean answer is returned
     * unchanged; if unwrap yields an object that is not a Y, the cast throws ClassCastException.
     */
    public boolean isValid(final QueryInputHandlersEvent event) {
      return _delegee.j((Y)GraphBase.unwrap(event, Y.class));
    }
  }
}
