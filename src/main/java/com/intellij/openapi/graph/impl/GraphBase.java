/*
 * Maps between graph library objects and the API adapters over them, by reflection over two lists
 * of class names. wrap asks findImpl for an adapter constructor; findImpl caches the answer per
 * library class and API type and, on a miss, has lookUp search a registry built once from IMPLS.
 * unwrap needs no lookup, because each adapter keeps its delegee. createPeer builds the library
 * peers of API modes from a second map built once from PEERS, publishing the API mode in
 * _currentPeer while the peer's constructor runs. The registry, the cache and the peer map are
 * static and shared by every caller.
 */
package com.intellij.openapi.graph.impl;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.view.ViewMode;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the adapters over the graph library. wrap turns a library object into the adapter registered for its
 * class, unwrap gives an adapter's delegee back; both let null through and convert arrays element by element.
 * Adapters are made afresh on each wrap and are equal when their delegees are.
 */
public class GraphBase
{
  /**
   * The API object whose library peer is being constructed, for peers whose constructor calls back before they
   * are told their API object.
   */
  public static Object _currentPeer;

  /**
   * The adapter classes that can be made, one a line; each has a public constructor taking its library class.
   */
  private static final String[] IMPLS = {
    "base.DataAcceptorImpl",
    "base.DataProviderImpl",
    "base.EdgeCursorImpl",
    "base.EdgeImpl",
    "base.EdgeListImpl",
    "base.GraphImpl",
    "base.NodeCursorImpl",
    "base.NodeImpl",
    "base.NodeListImpl",
    "base.YCursorImpl",
    "base.YListImpl",
    "geom.AffineLineImpl",
    "geom.AngleImpl",
    "geom.BorderLineImpl",
    "geom.BorderLineImpl$SegmentImpl",
    "geom.GeomImpl",
    "geom.IntersectionAlgorithmImpl",
    "geom.IntersectionAlgorithmImpl$IntersectionHandlerImpl",
    "geom.LineSegmentImpl",
    "geom.OrientedRectangleImpl",
    "geom.PlaneObjectImpl",
    "geom.TriangulatorImpl",
    "geom.YCircleImpl",
    "geom.YDimensionImpl",
    "geom.YInsetsImpl",
    "geom.YLineSegmentCursorImpl",
    "geom.YPointCursorImpl",
    "geom.YPointImpl",
    "io.BadVersionExceptionImpl",
    "io.GMLIOHandlerImpl",
    "io.GraphMLIOHandlerImpl",
    "io.LinkInfoImpl",
    "io.LinkMapImpl",
    "io.SuffixFileFilterImpl",
    "io.TGFIOHandlerImpl",
    "io.TiledImageOutputHandlerImpl",
    "io.ViewPortConfiguratorImpl",
    "io.XGMLIOHandlerImpl",
    "io.XmlXslIOHandlerImpl",
    "io.YGFIOHandlerImpl",
    "io.YGFIOHandlerImpl$DataHandlerImpl",
    "io.ZipGraphMLIOHandlerImpl",
    "io.gml.DefaultEncoderFactoryImpl",
    "io.gml.DefaultHierarchicParserFactoryImpl",
    "io.gml.DefaultParserFactoryImpl",
    "io.gml.EdgeLabelGraphicsEncoderImpl",
    "io.gml.EdgeObjectEncoderImpl",
    "io.gml.EdgeRealizerObjectEncoderImpl",
    "io.gml.EncoderFactoryImpl",
    "io.gml.GMLEncoderImpl",
    "io.gml.GraphObjectEncoderImpl",
    "io.gml.HierarchicGraphEncoderFactoryImpl",
    "io.gml.HierarchyEdgeObjectEncoderImpl",
    "io.gml.ItemParserImpl",
    "io.gml.LabelGraphicsEncoderImpl",
    "io.gml.LabelGraphicsParserImpl",
    "io.gml.NodeLabelGraphicsEncoderImpl",
    "io.gml.NodeObjectEncoderImpl",
    "io.gml.NodeRealizerObjectEncoderImpl",
    "io.gml.ParserFactoryImpl",
    "io.gml.XGMLEncoderImpl",
    "io.graphml.DictionaryLookupImpl",
    "io.graphml.FutureImpl",
    "io.graphml.GraphMLHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$BoolDataAcceptorInputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$BooleanDataProviderOutputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$DoubleDataAcceptorInputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$DoubleDataProviderOutputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$FloatDataAcceptorInputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$FloatDataProviderOutputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$InputHandlerQueryPredicateImpl",
    "io.graphml.GraphMLHandlerImpl$IntDataAcceptorInputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$IntDataProviderOutputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$LongDataAcceptorInputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$LongDataProviderOutputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$StringDataAcceptorInputHandlerImpl",
    "io.graphml.GraphMLHandlerImpl$StringDataProviderOutputHandlerImpl",
    "io.graphml.KeyScopeImpl",
    "io.graphml.KeyTypeImpl",
    "io.graphml.graph2d.AbstractReadNodePortHandlerImpl",
    "io.graphml.graph2d.ArcEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.BezierEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.EdgeRealizerSerializerImpl",
    "io.graphml.graph2d.FallbackEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.FallbackNodeRealizerSerializerImpl",
    "io.graphml.graph2d.GenericEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.GenericEdgeRealizerSerializerImpl$ConfigurationFactoryImpl",
    "io.graphml.graph2d.GenericGroupNodeRealizerSerializerImpl",
    "io.graphml.graph2d.GenericNodeRealizerSerializerImpl",
    "io.graphml.graph2d.GenericNodeRealizerSerializerImpl$ConfigurationFactoryImpl",
    "io.graphml.graph2d.GroupNodeRealizerSerializerImpl",
    "io.graphml.graph2d.HierarchyManagerBasedHierarchySupportImpl",
    "io.graphml.graph2d.ImageNodeRealizerSerializerImpl",
    "io.graphml.graph2d.NodePortGeometryReaderImpl",
    "io.graphml.graph2d.NodePortGraphicsReaderImpl",
    "io.graphml.graph2d.NodePortGraphicsReaderImpl$ConfigurationFactoryImpl",
    "io.graphml.graph2d.NodePortUserDataReaderImpl",
    "io.graphml.graph2d.NodeRealizerSerializerImpl",
    "io.graphml.graph2d.PolyLineEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.PortConstraintInputHandlerImpl",
    "io.graphml.graph2d.PortConstraintOutputHandlerImpl",
    "io.graphml.graph2d.PostprocessorInputHandlerImpl",
    "io.graphml.graph2d.PostprocessorOutputHandlerImpl",
    "io.graphml.graph2d.ProxyAutoBoundsNodeRealizerSerializerImpl",
    "io.graphml.graph2d.ProxyShapeNodeRealizerSerializerImpl",
    "io.graphml.graph2d.QuadCurveEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.ResourceDescriptorImpl",
    "io.graphml.graph2d.ResourceSerializationHandlerImpl",
    "io.graphml.graph2d.ShapeNodeRealizerSerializerImpl",
    "io.graphml.graph2d.SplineEdgeRealizerSerializerImpl",
    "io.graphml.graph2d.TableGroupNodeRealizerSerializerImpl",
    "io.graphml.input.AbstractDataAcceptorInputHandlerImpl",
    "io.graphml.input.AbstractInputHandlerImpl",
    "io.graphml.input.ParseEventImpl",
    "io.graphml.input.ParseEventListenerAdapterImpl",
    "io.graphml.input.ParsePrecedenceImpl",
    "io.graphml.input.QueryInputHandlersEventImpl",
    "io.graphml.input.XPathUtilsImpl",
    "io.graphml.layout.EdgeLayoutInputHandlerImpl",
    "io.graphml.layout.EdgeLayoutOutputHandlerImpl",
    "io.graphml.layout.GroupingBasedGraphElementFactoryImpl",
    "io.graphml.layout.GroupingBasedHierarchySupportImpl",
    "io.graphml.layout.LayoutGraphMLHandlerImpl",
    "io.graphml.layout.LayoutSerializationToolkitImpl",
    "io.graphml.layout.NodeLayoutInputHandlerImpl",
    "io.graphml.layout.NodeLayoutOutputHandlerImpl",
    "io.graphml.output.ChildWriteContextImpl",
    "io.graphml.output.DefaultGraphElementIdProviderImpl",
    "io.graphml.output.GraphElementIdProviderImpl",
    "io.graphml.output.GraphMLWriteExceptionImpl",
    "io.graphml.output.GraphMLXmlAttributeImpl",
    "io.graphml.output.OutputHandlerProviderImpl",
    "io.graphml.output.PortProviderImpl",
    "io.graphml.output.SerializationHandlerImpl",
    "io.graphml.output.SerializationNotSupportedExceptionImpl",
    "io.graphml.output.SerializationPropertiesImpl",
    "io.graphml.output.WriteEventHandlerImpl",
    "io.graphml.output.XmlNamespaceManagerImpl",
    "io.graphml.output.XmlWriterImpl",
    "layout.BendConverterImpl",
    "layout.BufferedLayouterImpl",
    "layout.ComponentLayouterImpl",
    "layout.CompositeLayoutStageImpl",
    "layout.CompositeLayouterImpl",
    "layout.DiscreteNodeLabelModelImpl",
    "layout.EdgeBundleDescriptorImpl",
    "layout.EdgeBundlingImpl",
    "layout.EdgeLabelCandidateImpl",
    "layout.EdgeLabelLayoutImpl",
    "layout.EdgeLabelLayoutImplImpl",
    "layout.EdgeLabelOrientationSupportImpl",
    "layout.EdgeLayoutImpl",
    "layout.EdgeOppositeNodeLabelModelImpl",
    "layout.EdgeReversalStageImpl",
    "layout.FixNodeLayoutStageImpl",
    "layout.FreeEdgeLabelModelImpl",
    "layout.FreeEdgeLabelModelImpl$ModelParameterImpl",
    "layout.FreeNodeLabelModelImpl",
    "layout.FreeNodeLabelModelImpl$ModelParameterImpl",
    "layout.LabelCandidateImpl",
    "layout.LabelLayoutImplImpl",
    "layout.LayoutGraphImpl",
    "layout.PartitionLayouterImpl",
    "layout.PartitionLayouterImpl$ChannelInterEdgeRouterImpl",
    "layout.PartitionLayouterImpl$ComponentPartitionPlacerImpl",
    "layout.PartitionLayouterImpl$EdgeBetweennessPartitionFinderImpl",
    "layout.PartitionLayouterImpl$InterEdgeRouterImpl",
    "layout.PartitionLayouterImpl$OrthogonalInterEdgeRouterImpl",
    "layout.PartitionLayouterImpl$PartitionFinderImpl",
    "layout.PartitionLayouterImpl$PartitionPlacerImpl",
    "layout.PartitionLayouterImpl$PolylineInterEdgeRouterImpl",
    "layout.PortCandidateAssignmentStageImpl",
    "layout.PortCandidateImpl",
    "layout.PortCandidateSetImpl",
    "layout.PortCandidateSetImpl$CandidateMatcherImpl",
    "layout.PortCandidateSetImpl$EntryImpl",
    "layout.PortConstraintConfiguratorImpl",
    "layout.PortConstraintEnforcementStageImpl",
    "layout.PortConstraintImpl",
    "layout.PortConstraintKeysImpl",
    "layout.PreferredPlacementDescriptorImpl",
    "layout.ProfitModelImpl",
    "layout.RemoveColinearBendsStageImpl",
    "layout.RotatedDiscreteEdgeLabelModelImpl",
    "layout.RotatedSliderEdgeLabelModelImpl",
    "layout.SelfLoopLayouterImpl",
    "layout.SequentialLayouterImpl",
    "layout.SliderEdgeLabelModelImpl",
    "layout.SliderEdgeLabelModelImpl$ModelParameterImpl",
    "layout.SwimlanesImpl",
    "layout.SwimlanesImpl$SwimlaneRepresentantImpl",
    "layout.grouping.FixedGroupLayoutStageImpl",
    "layout.grouping.GroupNodeHiderImpl",
    "layout.grouping.GroupingImpl",
    "layout.grouping.InsetsGroupBoundsCalculatorImpl",
    "layout.grouping.MinimumSizeGroupBoundsCalculatorImpl",
    "layout.grouping.RecursiveGroupLayouterImpl",
    "layout.tree.AbstractRotatableNodePlacerImpl",
    "layout.tree.DefaultPortAssignmentImpl",
    "layout.tree.DelegatingNodePlacerImpl",
    "layout.tree.DendrogramPlacerImpl",
    "layout.tree.DoubleLinePlacerImpl",
    "layout.tree.FreePlacerImpl",
    "layout.tree.FromSketchNodePlacerImpl",
    "layout.tree.GenericTreeLayouterImpl",
    "layout.tree.GenericTreeLayouterImpl$SubtreeShapeImpl",
    "layout.tree.GridNodePlacerImpl",
    "layout.tree.GroupedNodePlacerImpl",
    "util.GraphCopierImpl",
    "util.GraphCopierImpl$CopyFactoryImpl",
    "util.GraphCopierImpl$EdgeDataProviderCopyFactoryImpl",
    "util.GraphCopierImpl$EdgeMapCopyFactoryImpl",
    "util.GraphCopierImpl$ItemDataProviderCopyFactoryImpl",
    "util.GraphCopierImpl$NodeDataProviderCopyFactoryImpl",
    "util.GraphCopierImpl$NodeMapCopyFactoryImpl",
    "util.GraphHiderImpl",
    "util.GraphPartitionManagerImpl",
    "util.HashMap2DImpl",
    "util.MapsImpl",
    "util.MapsImpl$HighPerformanceBoolMapImpl",
    "util.MapsImpl$HighPerformanceDoubleMapImpl",
    "util.MapsImpl$HighPerformanceIntMapImpl",
    "util.MapsImpl$HighPerformanceObjectMapImpl",
    "util.pq.ArrayIntNodePQImpl",
    "util.pq.BHeapDoubleNodePQImpl",
    "util.pq.BHeapIntNodePQImpl",
    "util.pq.BHeapNodePQImpl",
    "util.pq.DoubleNodePQImpl",
    "util.pq.DoubleObjectPQImpl",
    "util.pq.IntNodePQImpl",
    "util.pq.IntObjectPQImpl",
    "util.pq.ListIntNodePQImpl",
    "util.pq.NodePQImpl",
    "util.pq.TreeIntNodePQImpl",
    "view.BendImpl",
    "view.BendListImpl",
    "view.AutoRotationSliderEdgeLabelModelImpl",
    "view.BevelNodePainterImpl",
    "view.BezierEdgeRealizerImpl",
    "view.BezierPathCalculatorImpl",
    "view.BridgeCalculatorImpl",
    "view.CellEditorModeImpl",
    "view.CreateEdgeModeImpl",
    "view.DefaultBackgroundRendererImpl",
    "view.DefaultGraph2DFactoryImpl",
    "view.DefaultGraph2DRendererImpl",
    "view.EdgeLabelImpl",
    "view.EdgeRealizerImpl",
    "view.GenericNodeRealizerImpl",
    "view.GenericNodeRealizerImpl$BoundsChangedHandlerImpl",
    "view.GenericNodeRealizerImpl$ContainsTestImpl",
    "view.GenericNodeRealizerImpl$FactoryImpl",
    "view.GenericNodeRealizerImpl$GenericMouseInputEditorProviderImpl",
    "view.GenericNodeRealizerImpl$GenericSizeConstraintProviderImpl",
    "view.GenericNodeRealizerImpl$HotSpotHitTestImpl",
    "view.GenericNodeRealizerImpl$HotSpotPainterImpl",
    "view.GenericNodeRealizerImpl$InitializerImpl",
    "view.GenericNodeRealizerImpl$IntersectionTestImpl",
    "view.GenericNodeRealizerImpl$LabelBoundsChangedHandlerImpl",
    "view.GenericNodeRealizerImpl$LabelFactoryImpl",
    "view.GenericNodeRealizerImpl$LayerHandlerImpl",
    "view.GenericNodeRealizerImpl$MyHotSpotPainterImpl",
    "view.GenericNodeRealizerImpl$PainterImpl",
    "view.GenericNodeRealizerImpl$PortCandidateListProviderImpl",
    "view.GenericNodeRealizerImpl$SelectionChangeHandlerImpl",
    "view.GenericNodeRealizerImpl$UnionRectCalculatorImpl",
    "view.GenericNodeRealizerImpl$UserDataHandlerImpl",
    "view.Graph2DClipboardImpl",
    "view.Graph2DImpl",
    "view.Graph2DSelectionEventImpl",
    "view.Graph2DViewImpl",
    "view.Graph2DViewMouseWheelScrollListenerImpl",
    "view.Graph2DViewMouseWheelZoomListenerImpl",
    "view.Graph2DViewRepaintManagerImpl",
    "view.HitInfoImpl",
    "view.LocalViewCreatorImpl$AncestorGroupsImpl",
    "view.LocalViewCreatorImpl$CommonParentGroupImpl",
    "view.LocalViewCreatorImpl$EdgeGroupImpl",
    "view.LocalViewCreatorImpl$FolderContentsImpl",
    "view.LocalViewCreatorImpl$NeighborhoodImpl",
    "view.LocalViewCreatorImpl$SourceAndTargetImpl",
    "view.MagnifierViewModeImpl",
    "view.NodeLabelImpl",
    "view.NodeScaledPortLocationModelImpl",
    "view.NodeScaledPortLocationModelImpl$HandlerImpl",
    "view.OverviewImpl",
    "view.PolyLineEdgeRealizerImpl",
    "view.PortAssignmentMoveSelectionModeImpl",
    "view.PortConfigurationAdapterImpl",
    "view.PortImpl",
    "view.ProxyShapeNodeRealizerImpl",
    "view.SelectionBoxModeImpl",
    "view.ShadowNodePainterImpl",
    "view.hierarchy.GroupNodeRealizerImpl",
    "view.hierarchy.HierarchyManagerImpl",
    "view.hierarchy.HierarchyTreeCellRendererImpl",
    "view.hierarchy.HierarchyTreeModelImpl",
    "view.hierarchy.HierarchyTreeSelectionModelImpl",
    "view.hierarchy.HierarchyTreeTransferHandlerImpl",
    "view.hierarchy.InterEdgeConfiguratorImpl",
    "view.hierarchy.ProxyAutoBoundsNodeRealizerImpl",
    "view.tabular.ColumnDropTargetListenerImpl",
    "view.tabular.RowDropTargetListenerImpl",
  };

  /**
   * The library peers of the API modes, one a line. A peer whose constructor takes its API mode is a library mode
   * that calls the API mode back; one that takes a library mode is an adapter, and that library mode is the peer.
   */
  private static final String[] PEERS = {
    "view.CellEditorModeImpl",
    "view.CreateChildEdgeModePeerImpl",
    "view.CreateEdgeModeImpl",
    "view.MoveLabelModePeerImpl",
    "view.MoveNodePortModePeerImpl",
    "view.MyMagnifierViewModeImpl",
    "view.PortAssignmentMoveSelectionModeImpl",
    "view.SelectionBoxModePeerImpl",
    "view.ViewModePeerImpl",
  };

  /**
   * Library class to the adapter constructors whose single parameter is that class, built on the
   * first lookUp from IMPLS and read only inside synchronized lookUp; several adapters may share
   * one library class, kept in IMPLS order.
   */
  private static Map<Class<?>, List<Constructor<?>>> ourRegistry;

  /**
   * Cache of findImpl answers: library class, then API type, then constructor. A miss is stored as
   * Optional.empty(), because ConcurrentHashMap takes no null values, so a search with no result
   * is not repeated either; entries are never removed.
   */
  private static final Map<Class<?>, Map<Class<?>, Optional<Constructor<?>>>> ourFound = new ConcurrentHashMap<>();

  /**
   * API mode class to its peer's constructor, filled on the first peers() call and not changed
   * after.
   */
  private static Map<Class<?>, Constructor<?>> ourPeers;

  /**
   * The library object this adapter stands for; unwrap, equals and hashCode all go through it.
   */
  private final Object _delegee;

  /**
   * Stored as given. equals and hashCode dereference it, so it must not be null; wrap never builds
   * an adapter over null, because it returns null before any lookup.
   */
  public GraphBase(final Object delegee)
  {
    _delegee = delegee;
  }

  /**
   * Wraps a library object in the adapter registered for its class or its nearest registered super-type that is
   * of the given type; a peer gives its API object; anything else (strings, JDK and AWT objects) passes as is.
   * Typed by the class given, as some callers use the result uncast.
   */
  @SuppressWarnings("unchecked")
  public static <T> T wrap(final Object o, final Class<T> type)
  {
    if (o == null) return null;
    // Checked before any lookup: a peer gives back the API object it reports through _getPeer, so
    // no adapter is built for it.
    if (o instanceof PeerWrapper) return (T)((PeerWrapper)o)._getPeer();
    // Only reference arrays go element by element; a primitive array such as int[] is not an
    // Object[] and goes through the lookup like any other object.
    if (o instanceof Object[]) return (T)each((Object[])o, type, true);
    // The lookup uses the runtime class of o, so an instance of a subclass with no adapter of its
    // own gets the adapter of its nearest registered ancestor that is of the requested type.
    final Constructor<?> impl = findImpl(o.getClass(), type);
    // When no adapter fits, the object is returned unchecked against type, so it is the caller's
    // cast of the result that would fail on a mismatch.
    if (impl == null) return (T)o;
    try {
      return (T)impl.newInstance(o);
    }
    catch (InvocationTargetException e) {
      // The adapter constructor's own exception becomes the cause, without the reflection wrapper
      // around it.
      throw new IllegalStateException(e.getCause());
    }
    catch (ReflectiveOperationException e) {
      // Covers reflective failures other than a throwing constructor, for example an abstract
      // adapter class giving InstantiationException.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Gives an adapter's delegee, or an API mode's library peer. The class is not trusted: some callers pass the API
   * class where the library class is meant. Arrays are unwrapped element by element into an array of the given
   * class's component type, or of the delegees' own class where they are not of it.
   */
  public static Object unwrap(final Object o, final Class type)
  {
    // Adapters are recognised by class, not by the type argument, so any GraphBase gives its
    // delegee whatever class is passed; this test comes before ViewMode, so an object that is both
    // is treated as an adapter.
    if (o instanceof GraphBase) return ((GraphBase)o)._delegee;
    if (o instanceof ViewMode) return ((ViewMode)o)._getPeer();
    // Unwrapping an array always builds a new array, even when no element changes, so the result
    // is never the argument itself.
    if (o instanceof Object[]) return each((Object[])o, type, false);
    // Null falls through every instanceof test and comes back as null, like any other object.
    return o;
  }

  /**
   * Makes the library peer of an API mode, from the peer registered for its class or nearest super-class; while the
   * peer is made, _currentPeer holds the API mode. Null for a mode with no peer registered.
   */
  public static Object createPeer(final Object api)
  {
    // Searches the API mode's own class, then its superclasses, so a subclass with no peer of its
    // own uses the nearest ancestor's; interfaces are not searched, and a null api throws
    // NullPointerException here.
    for (Class<?> c = api.getClass(); c != null; c = c.getSuperclass()) {
      final Constructor<?> peer = peers().get(c);
      if (peer == null) continue;
      // The previous value is saved and restored in finally, so after a nested createPeer returns
      // or throws, the outer API mode is back in _currentPeer for the rest of the outer peer's
      // construction.
      final Object previous = _currentPeer;
      _currentPeer = api;
      try {
        // The constructor's parameter decides the form. When it accepts the API mode, the peer is
        // built around it. Otherwise the parameter type is a library mode, made through its public
        // no-argument constructor and returned itself, and the registered constructor is never
        // invoked; a parameter type without such a constructor ends in IllegalStateException.
        final Class<?> param = peer.getParameterTypes()[0];
        return param.isInstance(api) ? peer.newInstance(api) : param.getConstructor().newInstance();
      }
      catch (InvocationTargetException e) {
        // As in wrap, the constructor's own exception becomes the cause.
        throw new IllegalStateException(e.getCause());
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      finally {
        _currentPeer = previous;
      }
    }
    return null;
  }

  /**
   * Synchronized, so the map is built once and fully filled before any caller gets it.
   */
  private static synchronized Map<Class<?>, Constructor<?>> peers()
  {
    if (ourPeers == null) {
      ourPeers = new HashMap<>();
      // constructors keeps every public one-argument constructor, so with two for one peer class,
      // or two peers for one API class, the one put last wins.
      for (Constructor<?> constructor : constructors(PEERS)) {
        // The key is the class that declares the first interface the peer class implements
        // directly, so each peer class must list first an interface nested in its API mode class.
        ourPeers.put(constructor.getDeclaringClass().getInterfaces()[0].getDeclaringClass(), constructor);
      }
    }
    return ourPeers;
  }

  private static Object[] each(final Object[] from, final Class type, final boolean wrap)
  {
    // For a non-array type, elements are handled with Object.class: findImpl then accepts any
    // adapter registered for them, and a wrapped result is an Object[].
    final Class component = type.isArray() ? type.getComponentType() : Object.class;
    // Values go into a plain Object[] first, because for unwrap the result's element type is known
    // only after seeing them.
    final Object[] values = new Object[from.length];
    for (int i = 0; i < from.length; i++) {
      // Nested arrays recurse one array level at a time: for a type T[][], each row is handled
      // with T[], and its elements with T.
      values[i] = wrap ? wrap(from[i], component) : unwrap(from[i], component);
    }
    // arraycopy checks each element against the new array's class, so for wrap every element must
    // come out null or of the component type; an element left as is for lack of a fitting adapter
    // makes it throw ArrayStoreException.
    final Object[] to = (Object[])Array.newInstance(wrap ? component : elementType(values, component), from.length);
    System.arraycopy(values, 0, to, 0, from.length);
    return to;
  }

  /**
   * The given component type if every value is of it, else the nearest class that all non-null values share.
   */
  private static Class<?> elementType(final Object[] values, final Class<?> component)
  {
    // An empty array, or one holding only nulls, keeps the given component type.
    boolean fits = true;
    for (Object value : values) fits &= value == null || component.isInstance(value);
    if (fits) return component;
    // Otherwise the search starts from the first non-null value's class and climbs superclasses
    // until that class holds each value; interfaces are ignored, so it always ends, at Object at
    // the latest. Example: values of classes A and B, both extending C, give C; one of them beside
    // a String gives Object.
    Class<?> common = null;
    for (Object value : values) {
      if (value == null) continue;
      if (common == null) common = value.getClass();
      while (!common.isInstance(value)) common = common.getSuperclass();
    }
    return common;
  }

  /**
   * The adapter for a library class and API type, looked up once per pair.
   */
  private static Constructor<?> findImpl(final Class<?> libClass, final Class<?> type)
  {
    // computeIfAbsent creates the inner map for a library class in one atomic step; the get and
    // put below are separate, so two threads may both call lookUp for a new pair, and since lookUp
    // answers the same for the same pair, both store the same result.
    final Map<Class<?>, Optional<Constructor<?>>> byType = ourFound.computeIfAbsent(libClass, k -> new ConcurrentHashMap<>());
    Optional<Constructor<?>> found = byType.get(type);
    if (found == null) {
      found = Optional.ofNullable(lookUp(libClass, type));
      byType.put(type, found);
    }
    // Null means no adapter fits, which wrap turns into returning the object as is.
    return found.orElse(null);
  }

  /**
   * Synchronized, so one thread builds the registry and it is only read under the same lock; each
   * constructor is filed under the class of its single parameter.
   */
  private static synchronized Constructor<?> lookUp(final Class<?> libClass, final Class<?> type)
  {
    if (ourRegistry == null) {
      ourRegistry = new HashMap<>();
      for (Constructor<?> constructor : constructors(IMPLS)) {
        ourRegistry.computeIfAbsent(constructor.getParameterTypes()[0], k -> new ArrayList<>()).add(constructor);
      }
    }
    for (Class<?> c = libClass; c != null; c = c.getSuperclass()) {
      final Constructor<?> found = findImpl(c, type, ourRegistry);
      if (found != null) return found;
    }
    return null;
  }

  /**
   * The public one-argument constructors of the named classes.
   */
  private static List<Constructor<?>> constructors(final String[] names)
  {
    final List<Constructor<?>> result = new ArrayList<>();
    for (String name : names) {
      try {
        // Names are relative to this class's package, so "geom.YPointImpl" loads
        // com.intellij.openapi.graph.impl.geom.YPointImpl; nested classes use $, the binary name
        // Class.forName expects, and loading runs each class's static initialiser.
        for (Constructor<?> constructor : Class.forName(GraphBase.class.getPackageName() + "." + name).getConstructors()) {
          // Only public constructors with one parameter count, so a listed class without one adds
          // nothing.
          if (constructor.getParameterCount() == 1) result.add(constructor);
        }
      }
      catch (ClassNotFoundException e) {
        // A single name that does not load aborts the whole build with IllegalStateException.
        throw new IllegalStateException(e);
      }
    }
    return result;
  }

  /**
   * Of the adapters taking the library class c, the most derived one that is of the given type.
   */
  private static Constructor<?> findImpl(final Class<?> c, final Class<?> type, final Map<Class<?>, List<Constructor<?>>> registry)
  {
    // Of the adapters for exactly c that are of the requested type, a candidate replaces the
    // current choice when it is the same class or a subclass of it, so the most derived wins in
    // either order. Between two unrelated fitting adapters, the first in IMPLS order stays; with
    // type Object.class every candidate fits.
    Constructor<?> impl = null;
    for (Constructor<?> candidate : registry.getOrDefault(c, List.of())) {
      final Class<?> adapter = candidate.getDeclaringClass();
      if (type.isAssignableFrom(adapter) && (impl == null || impl.getDeclaringClass().isAssignableFrom(adapter))) impl = candidate;
    }
    if (impl != null) return impl;
    // Only when c has no fitting adapter of its own are its direct interfaces searched, depth
    // first through their super-interfaces, in getInterfaces order; c's superclass is left to
    // lookUp.
    for (Class<?> i : c.getInterfaces()) {
      final Constructor<?> found = findImpl(i, type, registry);
      if (found != null) return found;
    }
    return null;
  }

  public boolean equals(final Object o)
  {
    // Adapters of different classes over equal delegees are equal, and an adapter never equals its
    // raw delegee, since the other side must be a GraphBase.
    return this == o || o instanceof GraphBase && _delegee.equals(((GraphBase)o)._delegee);
  }

  public int hashCode()
  {
    // Equal delegees give equal hashes, so adapters work as hash keys even though each wrap makes
    // a new one.
    return _delegee.hashCode();
  }
}
