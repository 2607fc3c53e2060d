/*
 * Writes a graph as GraphML through two ordered lists. Listeners contribute entries grouped by key
 * scope before writing starts, and handlers each may claim the serialization of one object.
 * writeGraph builds the context, sets the current key scope, collects listener entries by scope
 * and hands them to RootSerializer. A Class-keyed registry holds services for lookup, and a
 * separate map holds free-form properties.
 */
package io.graphml.output;

import j.n.j.ClassRegistry;
import j.n.j.KeyScope;

import app.reflect.GraphHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Writes a graph to GraphML. Registered listeners collect the data to write,
 * registered handlers serialize the individual objects.
 */
public class GraphMLSerializer
{
  /**
   * Newest first: addHandler inserts at index 0, so after addHandler(A) and then addHandler(B),
   * dispatch tries B before A.
   */
  private List handlers;
  private List listeners;
  private boolean handlersInitialized;
  private boolean listenersInitialized;
  private final Map properties;
  private final ClassRegistry registry;
  private static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
  private SerializerFactory factory;
  
  public GraphMLSerializer()
  {
    factory = new DefaultSerializerFactory();
    handlers = new LinkedList();
    listeners = new LinkedList();
    properties = new HashMap();
    registry = new ClassRegistry();
  }

  public void addListener(Listener listener)
  {
    if (!listenersInitialized)
    {
      listenersInitialized = true;
      // initListeners runs once, before the first listener is inserted, so anything it adds ends
      // up behind that listener; because the flag is set first, an addListener call inside it does
      // not recurse.
      initListeners();
    }
    listeners.add(0, listener);
  }

  public void removeListener(Listener listener)
  {
    if (listeners != null)
    {
      listeners.remove(listener);
    }
  }

  protected void notifyListeners(NotifyEvent event) throws WriteException
  {
    if (listeners != null)
    {
      // Iterating a copy lets a listener add or remove listeners during notification without a
      // ConcurrentModificationException; such changes take effect from the next event.
      List copy = new ArrayList(listeners);
      Iterator it = copy.iterator();

      while (it.hasNext())
      {
        Listener listener = (Listener)it.next();
        listener.onEvent(event);
      }
    }
  }

  public void addHandler(Handler handler)
  {
    if (!handlersInitialized)
    {
      handlersInitialized = true;
      initHandlers();
    }
    handlers.add(0, handler);
  }

  public void removeHandler(Handler handler)
  {
    if (handlers != null)
    {
      handlers.remove(handler);
    }
  }

  protected void dispatch(SerializationRequest ev) throws WriteException
  {
    if (handlers != null)
    {
      List copy = new ArrayList(handlers);
      Iterator it = copy.iterator();

      // Stops at the first handler that marks the request handled; later handlers are not called.
      while (!ev.isHandled() && it.hasNext())
      {
        Handler next = (Handler)it.next();
        next.handle(ev);

        if (ev.isHandled())
        {
          break;
        }
      }
    }
  }

  protected void initHandlers()
  {

  }

  protected void initListeners()
  {

  }

  protected Map collectByKey(final SerializationContext ctx) throws WriteException
  {
    final List<CollectedEntry> entries = new LinkedList<>();
    notifyListeners(new NotifyEvent(this, ctx, entries));

    final Map<KeyScope, Collection<Object>> map = new HashMap<>();
    // Every scope from KeyScope.keys() gets a list, even an empty one. Each collected entry's key
    // must be one of those scopes, since map.get would otherwise return null.
    for (KeyScope key : KeyScope.keys())
    {
      map.put(key, new LinkedList<Object>());
    }

    for (CollectedEntry entry : entries)
    {
      map.get(entry.getKey()).add(entry.getValue());
    }
    return map;
  }

  protected void serializeObject(SerializationContext ctx, Object obj, Class type) throws WriteException
  {
    SerializationRequest req = new SerializationRequest(this, ctx,
      obj, type);
    dispatch(req);

    // An object that no handler claims is an error rather than being skipped.
    if (!req.isHandled())
    {
      throw new SerializationException("Unable to serialize " + obj);
    }
  }

  public void setProperty(Object key, Object value)
  {
    properties.put(key, value);
  }

  public void removeProperty(Object key)
  {
    properties.remove(key);
  }

  public Object getProperty(Object key)
  {
    return properties.get(key);
  }

  public void register(Class type, Object value)
  {
    registry.put(type, value);
  }

  public void unregister(Class type)
  {
    registry.remove(type);
  }

  protected Object lookup(Class type)
  {
    return registry.get(type);
  }

  protected SerializationContext createContext(GraphHandle g, XmlWriter writer)
  {
    WriterContext ctx = new WriterContext(this, writer);
    ctx.setGraph(g);
    return ctx;
  }

  public void writeGraph(GraphHandle g, XmlWriter writer) throws WriteException
  {
    SerializationContext ctx = createContext(g, writer);

    SerializationProperties props = new SerializationProperties(ctx);
    props.put("y.io.graphml.output.SerializationProperties.CURRENT_KEY_SCOPE", KeyScope.SCOPE);
    // collectByKey runs on props, so listeners already see the current key scope and the root
    // ScopeHandler.
    props.getScopes().add(new ScopeHandler(null));

    RootSerializer r = new RootSerializer(collectByKey(props));
    r.write(props);
  }

  public SerializerFactory getFactory()
  {
    return factory;
  }

  public static boolean isTrueValue(SerializationContext ctx, Object key)
  {
    Object value = ctx.getValue(key);
    if (value == null)
    {
      return false;
    }
    else if (value instanceof Boolean)
    {
      // Only a Boolean counts: the string "true" or any other type yields false, as does an absent
      // value.
      return ((Boolean)value).booleanValue();
    }
    else
    {
      return false;
    }
  }

  static Class classForName(String s)
  {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException nope) {
      throw new NoClassDefFoundError(nope.getMessage());
    }
  }

  static SerializerFactory factoryOf(GraphMLSerializer ser) {
    return ser.factory;
  }
}
