/*
 * Creates the API graph objects through the library. Most methods build a library object, pass it
 * unwrapped API arguments, and return it wrapped through GraphBase; the local view creators
 * instead build their adapters directly. The animations are AnimationObject implementations driven
 * by a time from 0 to 1: initAnimation reads the starting state, calcFrame applies one time,
 * disposeAnimation ends. The player here runs that sequence once with time 1, and
 * createEasedAnimation reshapes the time before passing it on.
 */
package com.intellij.openapi.graph.impl;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.anim.AnimationListener;
import com.intellij.openapi.graph.anim.AnimationObject;
import com.intellij.openapi.graph.anim.AnimationPlayer;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.AutoRotationSliderEdgeLabelModel;
import com.intellij.openapi.graph.view.BridgeCalculator;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.LayoutMorpher;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.PolyLineEdgeRealizer;
import com.intellij.openapi.graph.view.ViewAnimationFactory;
import com.intellij.openapi.graph.view.hierarchy.GroupNodeRealizer;

import java.awt.geom.Point2D;
import java.util.LinkedHashMap;
import java.util.Map;

import graphengine.view.BackgroundRendererHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import graphlib.base.NodeListHandle;
import graphengine.view.Graph2DViewHandle;
import j.Z.EdgeLabelHandle;
import j.Z.N.GroupNodeRealizerHandle;
import j.Z.Pu;
import j.Z.qa;
import j.Z.qo;
import j.Z.rV;
import j.Z.jN;

public class GraphManagerImpl extends GraphManager {
  @Override
  public Graph2DView createGraph2DView(final Graph2D graph) {
    final jN view = new jN();
    // unwrap does not check the class, so this cast fails when the graph's delegee is not a Pu;
    // the new jN receives it through N before being wrapped.
    view.N((Pu)GraphBase.unwrap(graph, Pu.class));
    return (Graph2DView)GraphBase.wrap(view, Graph2DView.class);
  }

  @Override
  public boolean arePhysicalyEqual(final Object first, final Object second) {
    // Compares library identity: two adapters for one library object are distinct instances but
    // share their delegee, and objects without a delegee are compared as they are.
    return GraphBase.unwrap(first, Object.class) == GraphBase.unwrap(second, Object.class);
  }

  @Override
  public NodeRealizer createGraph2DNodeRealizer() {
    return (NodeRealizer)GraphBase.wrap(new qa(), NodeRealizer.class);
  }

  @Override
  public PolyLineEdgeRealizer createPolyLineEdgeRealizer() {
    return (PolyLineEdgeRealizer)GraphBase.wrap(new qo(), PolyLineEdgeRealizer.class);
  }

  @Override
  public EdgeLabel createEdgeLabel(final String text, final byte model) {
    return (EdgeLabel)GraphBase.wrap(new EdgeLabelHandle(text, model), EdgeLabel.class);
  }

  @Override
  public AutoRotationSliderEdgeLabelModel createAutoRotationSliderEdgeLabelModel() {
    return (AutoRotationSliderEdgeLabelModel)GraphBase.wrap(new EdgeLabelHandle.SliderModel(), AutoRotationSliderEdgeLabelModel.class);
  }

  @Override
  public BridgeCalculator createBridgeCalculator() {
    return (BridgeCalculator)GraphBase.wrap(new rV(), BridgeCalculator.class);
  }

  @Override
  public DefaultBackgroundRenderer createDefaultBackgroundRenderer(final Graph2DView view) {
    final BackgroundRendererHandle renderer = new BackgroundRendererHandle();
    // The view's delegee is cast to Graph2DViewHandle, so a view whose delegee is of another class
    // fails here.
    renderer.setGraph2DView((Graph2DViewHandle)GraphBase.unwrap(view, Graph2DViewHandle.class));
    return (DefaultBackgroundRenderer)GraphBase.wrap(renderer, DefaultBackgroundRenderer.class);
  }

  @Override
  public GenericNodeRealizer.Factory getGenericNodeRealizerFactory() {
    return (GenericNodeRealizer.Factory)GraphBase.wrap(qa.getFactory(), GenericNodeRealizer.Factory.class);
  }

  /**
   * Animations of the view's zoom and centre, from where they are to the target.
   */
  @Override
  public ViewAnimationFactory createViewAnimationFactory(final Graph2DView view) {
    // The start values are read only in initAnimation, so an animation made early starts from the
    // view as it is when played; initAnimation must run before calcFrame, or the start centre is
    // null.
    return (zoom, center, durationMillis) -> new Animation(durationMillis) {
      private double myStartZoom;
      private Point2D myStartCenter;

      @Override
      public void initAnimation() {
        myStartZoom = view.getZoom();
        myStartCenter = view.getCenter();
      }

      @Override
      public void calcFrame(final double time) {
        // Linear blend from start to target: time 0 gives the start, 1 the target. Example: zoom 1
        // towards 3 at time 0.25 gives 1.5.
        view.setZoom(myStartZoom + (zoom - myStartZoom) * time);
        view.setCenter(myStartCenter.getX() + (center.getX() - myStartCenter.getX()) * time,
                       myStartCenter.getY() + (center.getY() - myStartCenter.getY()) * time);
        view.updateView();
      }
    };
  }

  /**
   * Moves each node's centre from where it is to its place in the target layout; the zoom is not changed.
   */
  @Override
  public LayoutMorpher createLayoutMorpher(final Graph2DView view, final GraphLayout targetLayout) {
    final class Morpher extends Animation implements LayoutMorpher {
      private final Map<Node, Point2D> myStart = new LinkedHashMap<>();
      private boolean myKeepZoomFactor;

      Morpher() {
        // The duration stays 0 until setPreferredDuration sets it.
        super(0);
      }

      @Override
      public void setPreferredDuration(final long durationMillis) {
        myDurationMillis = durationMillis;
      }

      @Override
      public void setKeepZoomFactor(final boolean keep) {
        myKeepZoomFactor = keep;
      }

      @Override
      public void initAnimation() {
        final Graph2D graph = view.getGraph2D();
        for (Node node : graph.getNodeArray()) {
          // Only nodes with a NodeLayout in the target are recorded, so all other nodes stay where
          // they are through every frame.
          if (targetLayout.getNodeLayout(node) != null) {
            myStart.put(node, new Point2D.Double(graph.getRealizer(node).getCenterX(), graph.getRealizer(node).getCenterY()));
          }
        }
      }

      @Override
      public void calcFrame(final double time) {
        final Graph2D graph = view.getGraph2D();
        myStart.forEach((node, start) -> {
          final NodeLayout target = targetLayout.getNodeLayout(node);
          // The target centre is the layout's corner plus half its size. Example: x 100 and width
          // 40 give 120; from a start of 20, time 0.5 sets the centre to 70.
          graph.getRealizer(node).setCenter(start.getX() + (target.getX() + target.getWidth() / 2 - start.getX()) * time,
                                            start.getY() + (target.getY() + target.getHeight() / 2 - start.getY()) * time);
        });
        // Unless setKeepZoomFactor(true) was called, every frame calls fitContent after the nodes
        // move.
        if (!myKeepZoomFactor) view.fitContent();
        view.updateView();
      }
    }
    return new Morpher();
  }

  /**
   * Plays an animation at once to its last frame: the host shows no frames in between.
   */
  @Override
  public AnimationPlayer createAnimationPlayer() {
    return new AnimationPlayer() {
      @Override
      public void addAnimationListener(final AnimationListener listener) {
      }

      @Override
      public void setFps(final double fps) {
      }

      @Override
      public void animate(final AnimationObject animation) {
        // Runs synchronously on the caller's thread; listeners and the frame rate are ignored and
        // preferredDuration is never read.
        animation.initAnimation();
        animation.calcFrame(1);
        animation.disposeAnimation();
      }
    };
  }

  /**
   * The animation with its time eased in and out (a cosine curve).
   */
  @Override
  public AnimationObject createEasedAnimation(final AnimationObject animation) {
    // The wrapped animation's duration is read once, here, so later changes to it are not seen.
    return new Animation(animation.preferredDuration()) {
      @Override
      public void initAnimation() {
        animation.initAnimation();
      }

      @Override
      public void calcFrame(final double time) {
        // Half a cosine: 0 stays 0, 0.5 stays 0.5, 1 stays 1, and 0.25 becomes about 0.146, so the
        // motion starts and ends slowly.
        animation.calcFrame((1 - Math.cos(Math.PI * time)) / 2);
      }

      @Override
      public void disposeAnimation() {
        animation.disposeAnimation();
      }
    };
  }

  private abstract static class Animation implements AnimationObject {
    /**
     * Protected so Morpher's setPreferredDuration can change it after construction.
     */
    protected long myDurationMillis;

    Animation(final long durationMillis) {
      myDurationMillis = durationMillis;
    }

    @Override
    public void disposeAnimation() {
    }

    @Override
    public long preferredDuration() {
      return myDurationMillis;
    }
  }

  @Override
  public NodeList createNodeList(final NodeCursor nodes) {
    final NodeListHandle list = new NodeListHandle();
    // Reads from the cursor's current position, not its start, and leaves the caller's cursor past
    // the last node.
    for (; nodes.ok(); nodes.next()) {
      list.add((NodeHandle)GraphBase.unwrap(nodes.node(), NodeHandle.class));
    }
    return (NodeList)GraphBase.wrap(list, NodeList.class);
  }

  @Override
  public GroupNodeRealizer createGroupNodeRealizer() {
    return (GroupNodeRealizer)GraphBase.wrap(new GroupNodeRealizerHandle(), GroupNodeRealizer.class);
  }

  @Override
  public com.intellij.openapi.graph.view.LocalViewCreator.Neighborhood createLocalViewCreator_Neighborhood(Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph) {
    // The adapter is built directly around the new creator rather than through GraphBase.wrap, so
    // no registry lookup picks its class; the same holds for the two methods below.
    return new com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.NeighborhoodImpl(withGraphs(new j.Z.nA(), model, factory, viewGraph));
  }

  @Override
  public com.intellij.openapi.graph.view.LocalViewCreator.EdgeGroup createLocalViewCreator_EdgeGroup(Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph) {
    return new com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.EdgeGroupImpl(withGraphs(new j.Z.nc(), model, factory, viewGraph));
  }

  @Override
  public com.intellij.openapi.graph.view.LocalViewCreator.SourceAndTarget createLocalViewCreator_SourceAndTarget(Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph) {
    return new com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.SourceAndTargetImpl(withGraphs(new j.Z.nk(), model, factory, viewGraph));
  }

  private static <T extends j.Z.n_> T withGraphs(T creator, Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph) {
    // Both graphs are unwrapped and cast to Pu, and the API copy factory is bridged; the same
    // creator is returned so each caller builds and wraps it in one expression.
    creator.N((Pu)GraphBase.unwrap(model, Pu.class), libraryCopyFactory(factory), (Pu)GraphBase.unwrap(viewGraph, Pu.class));
    return creator;
  }

  /**
   * A library copy factory that hands the copying of nodes and edges on to the API one.
   */
  private static graphlib.util.CopyFactoryHandle libraryCopyFactory(com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory) {
    // Each call wraps the library arguments as new API objects, lets the API factory copy, and
    // unwraps its result back; a null result stays null.
    return new graphlib.util.CopyFactoryHandle() {
      @Override
      public NodeHandle copyNode(GraphHandle graph, NodeHandle node) {
        return (NodeHandle)GraphBase.unwrap(factory.copyNode(GraphBase.wrap(graph, Graph.class), GraphBase.wrap(node, Node.class)), NodeHandle.class);
      }

      @Override
      public EdgeHandle copyEdge(GraphHandle graph, NodeHandle source, NodeHandle target, EdgeHandle edge) {
        return (EdgeHandle)GraphBase.unwrap(factory.copyEdge(GraphBase.wrap(graph, Graph.class), GraphBase.wrap(source, Node.class),
                                                             GraphBase.wrap(target, Node.class), GraphBase.wrap(edge, Edge.class)), EdgeHandle.class);
      }
    };
  }

  @Override
  public com.intellij.openapi.graph.view.Overview createOverview(Graph2DView view) {
    // The view's delegee is cast to jN, the class createGraph2DView wraps, so views from elsewhere
    // may fail here.
    return (com.intellij.openapi.graph.view.Overview)GraphBase.wrap(new j.Z.OverviewHandle((jN)GraphBase.unwrap(view, jN.class)), com.intellij.openapi.graph.view.Overview.class);
  }
}
