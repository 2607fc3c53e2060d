/*
 * Keeps routing contexts in a map keyed by id and looks up their components by type. Each context
 * is built by createContext from a map whose keys are component Class objects and whose values are
 * component instances. getComponent returns one component of a registered context, and bindContext
 * attaches a registered context to a holder. The single instance is created when the class loads.
 * The default context built in the constructor is never put into the map, so it is reachable only
 * through getDefaultContext.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named routing contexts and binds them to context holders.
 */
public final class ContextRegistry {

  /**
   * Only the bend handler and path calculator are set on this context; since it is never stored in
   * contexts, lookups by the name "DEFAULT" fail unless a context with that id is created.
   */
  private final RoutingContext defaultContext;
  /**
   * Raw map from context id to RoutingContext; calling createContext again with an existing id
   * replaces the earlier context.
   */
  Map contexts;
  Set contextNames;

  private ContextRegistry() {
    defaultContext = new RoutingContext("DEFAULT");
    DefaultBendHandler defaultBendHandler = new DefaultBendHandler();
    DefaultPathCalculator defaultPathCalculator = new DefaultPathCalculator();
    defaultContext.edgePathRouter = defaultBendHandler;
    defaultContext.pathCalculator = defaultPathCalculator;
    contexts = new HashMap();
    // The wrapper stops callers from changing the key set, but later puts and removes on contexts
    // still show through this live view.
    contextNames = Collections.unmodifiableSet(contexts.keySet());
  }

  /**
   * Builds a new map with fresh instances on each call, so callers can add their own entries and
   * pass it to createContext without two contexts sharing these objects.
   */
  public Map getDefaultFactories() {
    Map defaults = new HashMap();
    DefaultBendHandler factory = new DefaultBendHandler();
    defaults.put(EdgePathRouter.class, factory);
    DefaultPathCalculator pathCalculatorFactory = new DefaultPathCalculator();
    defaults.put(PathCalculator.class, pathCalculatorFactory);
    return (defaults);
  }

  /**
   * Every component type absent from factories stays null in the new context; only PathCalculator
   * and EdgePathRouter are required, keyed by those interface Class objects.
   */
  public void createContext(String id, Map factories) {
    RoutingContext ctx = new RoutingContext(id);
    ctx.nodeHandler = (NodeHandler) factories.get(NodeHandler.class);
    ctx.edgeHandler = (EdgeHandler) factories.get(EdgeHandler.class);
    ctx.shapeRenderer = (ShapeRenderer) factories.get(ShapeRenderer.class);
    ctx.handleFactory = (HandleFactory) factories.get(HandleFactory.class);
    ctx.edgeDecorator = (EdgeDecorator) factories.get(EdgeDecorator.class);
    ctx.pathCalculator = (PathCalculator) factories.get(PathCalculator.class);
    ctx.edgeHighlighter = (EdgeHighlighter) factories.get(EdgeHighlighter.class);
    ctx.hitTester = (HitTester) factories.get(HitTester.class);
    ctx.nodeSerializer = (NodeSerializer) factories.get(NodeSerializer.class);
    ctx.bendPainter = (BendPainter) factories.get(BendPainter.class);
    ctx.edgePathRouter = (EdgePathRouter) factories.get(EdgePathRouter.class);
    ctx.feedbackPainter = (FeedbackPainter) factories.get(FeedbackPainter.class);
    ctx.pathConsumer = (PathConsumer) factories.get(PathConsumer.class);
    ctx.contextChangeHandler = (ContextChangeHandler) factories.get(ContextChangeHandler.class);
    ctx.edgeCloner = (EdgeCloner) factories.get(EdgeCloner.class);
    ctx.edgeInitializer = (EdgeInitializer) factories.get(EdgeInitializer.class);
    // These checks run after the fields are filled but before the put, so a failing call leaves
    // the registry unchanged.
    if (ctx.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (ctx.edgePathRouter == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }
    contexts.put(id, ctx);
  }

  /**
   * Returns null both for an unknown context id and for a type outside this list; types are
   * compared by identity, so passing an implementing class such as DefaultPathCalculator.class
   * instead of PathCalculator.class yields null.
   */
  public Object getComponent(String routingContextId, Class type) {
    RoutingContext ctx = (RoutingContext) contexts.get(routingContextId);
    if (ctx == null) {
      return (null);
    }
    if (type == NodeHandler.class) {
      return (ctx.nodeHandler);
    } else if (type == EdgeHandler.class) {
      return (ctx.edgeHandler);
    } else if (type == ShapeRenderer.class) {
      return (ctx.shapeRenderer);
    } else if (type == HandleFactory.class) {
      return (ctx.handleFactory);
    } else if (type == EdgeDecorator.class) {
      return (ctx.edgeDecorator);
    } else if (type == PathCalculator.class) {
      return (ctx.pathCalculator);
    } else if (type == EdgeHighlighter.class) {
      return (ctx.edgeHighlighter);
    } else if (type == HitTester.class) {
      return (ctx.hitTester);
    } else if (type == NodeSerializer.class) {
      return (ctx.nodeSerializer);
    } else if (type == BendPainter.class) {
      return (ctx.bendPainter);
    } else if (type == EdgePathRouter.class) {
      return (ctx.edgePathRouter);
    } else if (type == FeedbackPainter.class) {
      return (ctx.feedbackPainter);
    } else if (type == PathConsumer.class) {
      return (ctx.pathConsumer);
    } else if (type == ContextChangeHandler.class) {
      return (ctx.contextChangeHandler);
    } else if (type == EdgeCloner.class) {
      return (ctx.edgeCloner);
    } else if (type == EdgeInitializer.class) {
      return (ctx.edgeInitializer);
    }
    return (null);
  }

  RoutingContext getDefaultContext() {
    return (defaultContext);
  }

  public void bindContext(ContextHolder holder, String contextName) {
    RoutingContext ctx = (RoutingContext) contexts.get(contextName);
    // unknown context names are rejected
    if (ctx == null) {
      throw new IllegalArgumentException();
    }
    // Binding a holder to the context it already has does nothing, so the change handler and
    // contextUpdated run only on an actual change, with the handler called first.
    if (ContextHolder.getRoutingContext(holder) != ctx) {
      ContextHolder.setRoutingContext(holder, ctx);
      if (ContextHolder.getRoutingContext(holder).contextChangeHandler != null) {
        ContextHolder.getRoutingContext(holder).contextChangeHandler.contextChanged(holder);
      }
      holder.contextUpdated();
      if (NodeRealizerImplHandle.debugMode) {
        throw new IllegalArgumentException();
      }
    }
  }

  public Set getContextNames() {
    return (contextNames);
  }

  /**
   * Removing an id that is not registered has no effect.
   */
  public void removeContext(String id) {
    contexts.remove(id);
  }

  /**
   * Created eagerly when the class is initialized.
   */
  private static final ContextRegistry instance = new ContextRegistry();

  /**
   * The one registry; the constructor is private.
   */
  public static ContextRegistry getInstance() {
    return instance;
  }
}
