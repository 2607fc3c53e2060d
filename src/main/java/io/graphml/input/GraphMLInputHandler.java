/*
 * Configures the GraphML reader and its matching writer for this graph model. The constructor
 * registers the default node and edge serializers both as write handlers and as read handlers. For
 * reading, each node element passes through FolderGroupMarker, the read graph is wrapped when
 * ReadGraphWrapper supports it, and GraphModelBase graphs get the node and edge graphics
 * processors. For writing, GroupFolderMarker is added as a write hook, GraphElementAdapter is
 * registered as a service under its interface class, and GraphModelBase graphs get the edge and
 * node writers as listeners. The static Class caches are shared with the two marker classes.
 */
package io.graphml.input;

import j.n.j.GraphReaderBase;
import io.graphml.output.GraphMLSerializer;
import io.graphml.output.Handler;
import io.graphml.output.Listener;
import j.n.j.N.S;
import j.n.j.N.WriteHook;
import j.n.j.t.ElementProcessor;
import j.n.j.t.NodeMarker;
import j.n.j.t.ReadContext;
import j.n.j.t.ReadGraph;
import j.n.j.t.ReadHandler;
import app.mirira.GraphModelBase;
import app.reflect.GraphHandle;

public class GraphMLInputHandler extends GraphReaderBase
{
  public GraphMLInputHandler()
  {
    registerInputHandlers();
    registerHandlers();
  }

  protected void configureNodeMarkers(final GraphHandle g, final ReadContext context)
  {
    super.configureNodeMarkers(g, context);
    final NodeMarker nm = createFolderHandler(g, context);
    // A subclass may return null from createFolderHandler to leave out folder and group flags on
    // input.
    if (nm != null)
    {
      context.getNodeMarkers().add(nm);
    }
  }

  protected NodeMarker createFolderHandler(GraphHandle apiGraph, ReadContext ctx)
  {
    return new FolderGroupMarker();
  }

  protected ReadGraph createReadGraph(final ReadContext ctx, final GraphHandle g)
  {
    final ReadGraph graph = super.createReadGraph(ctx, g);
    if (ReadGraphWrapper.supports(g))
    {
      return new ReadGraphWrapper(graph);
    }
    return graph;
  }


  protected void configureElementProcessors(final GraphHandle g, final ReadContext context)
  {
    super.configureElementProcessors(g, context);
    // Other graph types get only the processors of the base reader.
    if (g instanceof GraphModelBase)
    {
      context.addProcessor(createNodeGraphicsHandler());
      context.addProcessor(createEdgeGraphicsHandler());
    }
  }

  protected ElementProcessor createEdgeGraphicsHandler()
  {
    return new EdgeGraphicsProcessor(this);
  }

  protected ElementProcessor createNodeGraphicsHandler()
  {
    return new NodeGraphicsProcessor(this);
  }

  private void registerHandlers()
  {
    super.addDeserializationHandler((ReadHandler)new DefaultNodeSerializer());
    super.addDeserializationHandler((ReadHandler)new DefaultEdgeSerializer());
  }

  protected void configureWriteHooks(final GraphHandle g, final GraphMLSerializer ggh)
  {
    super.configureWriteHooks(g, ggh);
    final WriteHook h = createGroupHandler(g, ggh);
    if (h != null)
    {
      ggh.getFactory().add(h);
    }
  }

  protected WriteHook createGroupHandler(GraphHandle apiGraph, GraphMLSerializer ggh)
  {
    return new GroupFolderMarker();
  }

  protected void configureServices(final GraphHandle g, final GraphMLSerializer gh)
  {
    super.configureServices(g, gh);
    final S helper = createSerializationHelper(g, gh);
    if (helper != null)
    {
      // The helper is keyed by the class named j.n.j.N.S, the same key GroupFolderMarker uses to
      // look it up.
      gh.register(serializationHelperClass == null ? (serializationHelperClass = classForName("j.n.j.N.S")) : serializationHelperClass, helper);
    }
  }

  protected S createSerializationHelper(GraphHandle apiGraph, GraphMLSerializer ggh)
  {
    return GraphElementAdapter.forGraph(apiGraph);
  }

  protected void configureListeners(final GraphHandle g, final GraphMLSerializer gh)
  {
    super.configureListeners(g, gh);
    if (g instanceof GraphModelBase)
    {
      // GraphMLSerializer.addListener inserts at the front, so the node writer ends up ahead of
      // the edge writer.
      gh.addListener(createEdgeWriter());
      gh.addListener(createNodeWriter());
    }
  }

  protected Listener createEdgeWriter()
  {
    return new EdgeWriter(this);
  }

  protected Listener createNodeWriter()
  {
    return new NodeWriter(this);
  }

  private void registerInputHandlers()
  {
    super.addSerializationHandler((Handler)new DefaultNodeSerializer());
    super.addSerializationHandler((Handler) new DefaultEdgeSerializer());
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException nope) {
      throw new NoClassDefFoundError(nope.getMessage());
    }
  }

  /**
   * Static and shared by every instance and thread.
   */
  public static boolean testMode;
  /**
   * Lazily filled Class caches, also read and set by GroupFolderMarker and FolderGroupMarker.
   */
  static Class serializationHelperClass;
  static Class graphElementClass;
}
