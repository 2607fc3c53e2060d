/*
 * Exposes local view creators through the public graph interfaces by forwarding almost every call
 * to a delegee object held in a final field. Node, Edge and Layouter arguments go through
 * GraphBase.unwrap and a cast to the delegee's own type, and object results come back through
 * GraphBase.wrap and a cast, while bytes, booleans, ints and iterators pass through unchanged. The
 * base class and its abstract subclass share one delegee reference, stored once in GraphBase and
 * once in a typed field. The edge-group, neighborhood and source-and-target wrappers extend
 * GraphBase directly and repeat the same forwarding against their own delegee. Display names are
 * the only state kept in the wrappers rather than in a delegee.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.LocalViewCreator;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.n5;
import j.Z.nA;
import j.Z.nH;
import j.Z.nT;
import j.Z.n_;
import j.Z.nc;
import j.Z.nk;
import j.Z.ns;
import j.q.jE;
import j.t.c;
import j.t.w;

import java.util.Iterator;

import org.jetbrains.annotations.Nls;

/**
 * Abstract base that implements the view-graph accessors of LocalViewCreator by forwarding to an
 * n_ delegee; it holds no state beyond that reference.
 */
public abstract class LocalViewCreatorImpl extends GraphBase implements LocalViewCreator {
  /**
   * Same object handed to the GraphBase constructor, kept here with its static type n_ so the
   * forwarding methods can call it without a cast.
   */
  private final n_ _delegee;

  public LocalViewCreatorImpl(final n_ delegee) {
    super(delegee);
    _delegee = delegee;
  }


  /**
   * Nothing is cached in the wrapper; every call reads the delegee's N() again and wraps the
   * result.
   */
  public Layouter getLayouter() {
    return (Layouter) GraphBase.wrap(_delegee.N(), Layouter.class);
  }

  /**
   * The unwrap result is cast to jE, so a Layouter whose unwrapped form is not a jE fails here
   * with ClassCastException before the delegee is touched.
   */
  public void setLayouter(Layouter _layouter) {
    _delegee.j((jE) GraphBase.unwrap(_layouter, jE.class));
  }

  /**
   * The rebuild is left entirely to the delegee's t(); the wrapper keeps no copy of either graph
   * that would need refreshing.
   */
  public void updateViewGraph() {
    _delegee.t();
  }

  /**
   * Model and view graph come from different delegee getters, j_14 and N_8; exchanging them would
   * hand out the model where the view graph is expected.
   */
  public Graph2D getModel() {
    return (Graph2D) GraphBase.wrap(_delegee.j_14(), Graph2D.class);
  }

  public Graph2D getViewGraph() {
    return (Graph2D) GraphBase.wrap(_delegee.N_8(), Graph2D.class);
  }

  /**
   * Forwards to the delegee's N overload taking w, while getViewNode uses the j overload with the
   * same argument type, so the two differ only in the delegee method name and swapping them would
   * reverse the mapping.
   */
  public Node getModelNode(Node _node) {
    return (Node) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(_node, w.class)), Node.class);
  }

  public Node getViewNode(Node _node) {
    return (Node) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(_node, w.class)), Node.class);
  }

  /**
   * The edge pair follows the same N/j split with the argument cast to c instead of w; that cast
   * fixes which overload is chosen, so it has to stay.
   */
  public Edge getModelEdge(Edge _edge) {
    return (Edge) GraphBase.wrap(_delegee.N((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
  }

  public Edge getViewEdge(Edge _edge) {
    return (Edge) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
  }

  /**
   * Adds naming, focus and trigger methods on top of the base forwarding. Its nH delegee is also
   * passed to the base constructor, so nH must be assignable to n_, and both fields refer to the
   * same object.
   */
  public abstract static class AbstractLocalViewCreatorImpl extends LocalViewCreatorImpl implements LocalViewCreator.AbstractLocalViewCreator {
    /**
     * Kept only in this wrapper and never sent to the delegee; it starts as the empty string, and
     * setName stores any value, null included, without a check.
     */
    @Nls
    private String myName = "";
    /**
     * Same object as the base class's private field, typed as nH so the focus and trigger calls
     * below compile against it.
     */
    private final nH _delegee;

    public AbstractLocalViewCreatorImpl(final nH delegee) {
      super(delegee);
      _delegee = delegee;
    }

    @Nls
    public String getName() {
      return myName;
    }

    public void setName(@Nls String name) {
      myName = name;
    }

    /**
     * Returned as the delegee's raw byte code, with no mapping to named constants in this class.
     */
    public byte getElementType() {
      return _delegee.j_4();
    }

    public boolean isSingleFocus() {
      return _delegee.j_5();
    }

    /**
     * setSingleFocus and setTriggerDelay both call an overload named j, and only the boolean
     * versus int argument type picks the target; changing either parameter type could bind the
     * call to another delegee method.
     */
    public void setSingleFocus(boolean focus) {
      _delegee.j(focus);
    }

    public int getTriggerDelay() {
      return _delegee.j_6();
    }

    public void setTriggerDelay(int delay) {
      _delegee.j(delay);
    }

    /**
     * Each focus-edge operation casts the edge to c first, so the delegee receives its own edge
     * form rather than the public wrapper.
     */
    public void addFocusEdge(Edge _edge) {
      _delegee.N_5((c) GraphBase.unwrap(_edge, c.class));
    }

    public void removeFocusEdge(Edge _edge) {
      _delegee.j_7((c) GraphBase.unwrap(_edge, c.class));
    }

    public boolean isFocusEdge(Edge _edge) {
      return _delegee.j_8((c) GraphBase.unwrap(_edge, c.class));
    }

    public void clearFocusEdges() {
      _delegee.h();
    }

    /**
     * The delegee's iterator is returned directly, without GraphBase.wrap, so callers get whatever
     * element objects it yields.
     */
    public Iterator focusEdges() {
      return _delegee.N_6();
    }

    /**
     * Node focus uses delegee methods separate from the edge ones, each taking the node cast to w.
     */
    public void addFocusNode(Node _node) {
      _delegee.j_9((w) GraphBase.unwrap(_node, w.class));
    }

    public void removeFocusNode(Node _node) {
      _delegee.N_7((w) GraphBase.unwrap(_node, w.class));
    }

    public boolean isFocusNode(Node _node) {
      return _delegee.j_10((w) GraphBase.unwrap(_node, w.class));
    }

    public void clearFocusNodes() {
      _delegee.b();
    }

    public Iterator focusNodes() {
      return _delegee.j_11();
    }

    /**
     * Add and remove map to n() and P() with no flag kept in the wrapper, so repeated adds or a
     * remove without an add are handled by the delegee alone.
     */
    public void addSelectionTrigger() {
      _delegee.n();
    }

    public void removeSelectionTrigger() {
      _delegee.P();
    }

    /**
     * Wraps the ViewMode produced by the delegee's j_13 and returns it; this method does not
     * install it on any view itself.
     */
    public ViewMode createHoverTrigger() {
      return (ViewMode) GraphBase.wrap(_delegee.j_13(), ViewMode.class);
    }
  }

  /**
   * Carries no name, focus, layouter or mapping methods of its own; only the one flag below is
   * forwarded to its n5 delegee.
   */
  public static class AncestorGroupsImpl extends GraphBase implements LocalViewCreator.AncestorGroups {
    private final n5 _delegee;

    public AncestorGroupsImpl(final n5 delegee) {
      super(delegee);
      _delegee = delegee;
    }


    /**
     * Every read goes to the delegee's N_9, so a change made directly on the delegee shows up at
     * once.
     */
    public boolean isIncludeFocusNodes() {
      return _delegee.N_9();
    }

    public void setIncludeFocusNodes(boolean include) {
      _delegee.N(include);
    }
  }

  /**
   * Same shape as AncestorGroupsImpl, over an nT delegee, with one forwarded boolean flag.
   */
  public static class CommonParentGroupImpl extends GraphBase implements LocalViewCreator.CommonParentGroup {
    private final nT _delegee;

    public CommonParentGroupImpl(final nT delegee) {
      super(delegee);
      _delegee = delegee;
    }


    public boolean isIncludeDescendants() {
      return _delegee.N_9();
    }

    public void setIncludeDescendants(boolean include) {
      _delegee.N(include);
    }
  }

  /**
   * Extends GraphBase rather than LocalViewCreatorImpl, so it repeats every focus, trigger,
   * layouter and mapping method against its nc delegee; a change to one forwarding rule must also
   * be made in NeighborhoodImpl, SourceAndTargetImpl and the two base classes.
   */
  public static class EdgeGroupImpl extends GraphBase implements LocalViewCreator.EdgeGroup, LocalViewCreator.AbstractLocalViewCreator {
    @Nls
    private String myName = "";
    private final nc _delegee;

    public EdgeGroupImpl(final nc delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Nls
    public String getName() {
      return myName;
    }

    public void setName(@Nls String name) {
      myName = name;
    }


    /**
     * Read through N_9 and written through N(boolean); the group-by policy and group id keys below
     * are separate settings on the same delegee.
     */
    public boolean isGroupByIdEnabled() {
      return _delegee.N_9();
    }

    public void setGroupByIdEnabled(boolean enabled) {
      _delegee.N(enabled);
    }

    /**
     * The policy travels as a raw byte. setGroupByPolicy calls j with a byte argument, which Java
     * resolves apart from the j(boolean) of setSingleFocus and the j(int) of setTriggerDelay, so
     * the parameter type must not be widened.
     */
    public byte getGroupByPolicy() {
      return _delegee.N_10();
    }

    public void setGroupByPolicy(byte policy) {
      _delegee.j(policy);
    }


    /**
     * Source and target keys use separate delegee slots, j_16 with j(Object) and N_11 with
     * N(Object); both directions pass through wrap and unwrap with Object.class rather than a
     * graph type.
     */
    public Object getSourceGroupidKey() {
      return GraphBase.wrap(_delegee.j_16(), Object.class);
    }

    public void setSourceGroupidKey(Object key) {
      _delegee.j(GraphBase.unwrap(key, Object.class));
    }

    public Object getTargetGroupidKey() {
      return GraphBase.wrap(_delegee.N_11(), Object.class);
    }

    public void setTargetGroupidKey(Object key) {
      _delegee.N(GraphBase.unwrap(key, Object.class));
    }


    /**
     * From here the methods repeat AbstractLocalViewCreatorImpl's forwarding one for one, calling
     * the same delegee method names on nc.
     */
    public byte getElementType() {
      return _delegee.j_4();
    }

    public boolean isSingleFocus() {
      return _delegee.j_5();
    }

    public void setSingleFocus(boolean focus) {
      _delegee.j(focus);
    }

    public int getTriggerDelay() {
      return _delegee.j_6();
    }

    public void setTriggerDelay(int delay) {
      _delegee.j(delay);
    }

    public void addFocusEdge(Edge _edge) {
      _delegee.N_5((c) GraphBase.unwrap(_edge, c.class));
    }

    public void removeFocusEdge(Edge _edge) {
      _delegee.j_7((c) GraphBase.unwrap(_edge, c.class));
    }

    public boolean isFocusEdge(Edge _edge) {
      return _delegee.j_8((c) GraphBase.unwrap(_edge, c.class));
    }

    public void clearFocusEdges() {
      _delegee.h();
    }

    public Iterator focusEdges() {
      return _delegee.N_6();
    }

    public void addFocusNode(Node _node) {
      _delegee.j_9((w) GraphBase.unwrap(_node, w.class));
    }

    public void removeFocusNode(Node _node) {
      _delegee.N_7((w) GraphBase.unwrap(_node, w.class));
    }

    public boolean isFocusNode(Node _node) {
      return _delegee.j_10((w) GraphBase.unwrap(_node, w.class));
    }

    public void clearFocusNodes() {
      _delegee.b();
    }

    public Iterator focusNodes() {
      return _delegee.j_11();
    }

    public void addSelectionTrigger() {
      _delegee.n();
    }

    public void removeSelectionTrigger() {
      _delegee.P();
    }

    public ViewMode createHoverTrigger() {
      return (ViewMode) GraphBase.wrap(_delegee.j_13(), ViewMode.class);
    }

    /**
     * Layouter, graph and mapping methods duplicate LocalViewCreatorImpl's, since this class does
     * not inherit them.
     */
    public Layouter getLayouter() {
      return (Layouter) GraphBase.wrap(_delegee.N(), Layouter.class);
    }

    public void setLayouter(Layouter _layouter) {
      _delegee.j((jE) GraphBase.unwrap(_layouter, jE.class));
    }

    public void updateViewGraph() {
      _delegee.t();
    }

    public Graph2D getModel() {
      return (Graph2D) GraphBase.wrap(_delegee.j_14(), Graph2D.class);
    }

    public Graph2D getViewGraph() {
      return (Graph2D) GraphBase.wrap(_delegee.N_8(), Graph2D.class);
    }

    public Node getModelNode(Node _node) {
      return (Node) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(_node, w.class)), Node.class);
    }

    public Node getViewNode(Node _node) {
      return (Node) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(_node, w.class)), Node.class);
    }

    public Edge getModelEdge(Edge _edge) {
      return (Edge) GraphBase.wrap(_delegee.N((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
    }

    public Edge getViewEdge(Edge _edge) {
      return (Edge) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
    }

  }

  /**
   * Exposes two settings of an ns delegee and nothing else, like the two group wrappers above.
   */
  public static class FolderContentsImpl extends GraphBase implements LocalViewCreator.FolderContents {
    private final ns _delegee;

    public FolderContentsImpl(final ns delegee) {
      super(delegee);
      _delegee = delegee;
    }


    /**
     * Here N_9 yields a byte, whereas the group wrappers' N_9 yields a boolean; equal method names
     * on different delegee types do not mean the same setting.
     */
    public byte getFolderPolicy() {
      return _delegee.N_9();
    }

    public void setFolderPolicy(byte policy) {
      _delegee.j(policy);
    }


    /**
     * Forwarded through N_10 and N(boolean) with no caching in the wrapper.
     */
    public boolean isInnerGraphBindingAllowed() {
      return _delegee.N_10();
    }

    public void setInnerGraphBindingAllowed(boolean allowed) {
      _delegee.N(allowed);
    }
  }

  /**
   * Like EdgeGroupImpl, extends GraphBase directly and repeats the full forwarding set against an
   * nA delegee, plus the neighborhood settings below.
   */
  public static class NeighborhoodImpl extends GraphBase implements LocalViewCreator.Neighborhood, LocalViewCreator.AbstractLocalViewCreator {
    @Nls
    private String myName = "";
    private final nA _delegee;

    public NeighborhoodImpl(final nA delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Nls
    public String getName() {
      return myName;
    }

    public void setName(@Nls String name) {
      myName = name;
    }


    /**
     * No range check is made here; a zero or negative distance reaches the delegee's t(int)
     * unchanged.
     */
    public int getMaximumGraphDistance() {
      return _delegee.N_9();
    }

    public void setMaximumGraphDistance(int distance) {
      _delegee.t(distance);
    }

    public byte getNeighborhoodType() {
      return _delegee.t_3();
    }

    /**
     * setNeighborhoodType, setHierarchyAware and setFocusedFolderPolicy all call an overload named
     * N, told apart only by the byte, boolean and int argument types; widening this byte parameter
     * to int could bind it to a different delegee method.
     */
    public void setNeighborhoodType(byte type) {
      _delegee.N(type);
    }

    public byte getEdgePolicy() {
      return _delegee.N_10();
    }

    /**
     * Edge policy goes to j(byte), next to j(boolean) for single focus and j(int) for the trigger
     * delay, so the declared parameter types are what keep these three setters apart.
     */
    public void setEdgePolicy(byte policy) {
      _delegee.j(policy);
    }

    public boolean isHierarchyAware() {
      return _delegee.N_11();
    }

    public void setHierarchyAware(boolean aware) {
      _delegee.N(aware);
    }

    /**
     * Unlike the byte-valued type and edge policy, this policy is an int, read through t_4.
     */
    public int getFocusedFolderPolicy() {
      return _delegee.t_4();
    }

    public void setFocusedFolderPolicy(int policy) {
      _delegee.N(policy);
    }


    /**
     * Element type, single focus and trigger delay use the same delegee method names as in
     * AbstractLocalViewCreatorImpl.
     */
    public byte getElementType() {
      return _delegee.j_4();
    }

    public boolean isSingleFocus() {
      return _delegee.j_5();
    }

    public void setSingleFocus(boolean focus) {
      _delegee.j(focus);
    }

    public int getTriggerDelay() {
      return _delegee.j_6();
    }

    public void setTriggerDelay(int delay) {
      _delegee.j(delay);
    }

    public void addFocusEdge(Edge _edge) {
      _delegee.N_5((c) GraphBase.unwrap(_edge, c.class));
    }

    public void removeFocusEdge(Edge _edge) {
      _delegee.j_7((c) GraphBase.unwrap(_edge, c.class));
    }

    public boolean isFocusEdge(Edge _edge) {
      return _delegee.j_8((c) GraphBase.unwrap(_edge, c.class));
    }

    public void clearFocusEdges() {
      _delegee.h();
    }

    public Iterator focusEdges() {
      return _delegee.N_6();
    }

    public void addFocusNode(Node _node) {
      _delegee.j_9((w) GraphBase.unwrap(_node, w.class));
    }

    public void removeFocusNode(Node _node) {
      _delegee.N_7((w) GraphBase.unwrap(_node, w.class));
    }

    public boolean isFocusNode(Node _node) {
      return _delegee.j_10((w) GraphBase.unwrap(_node, w.class));
    }

    public void clearFocusNodes() {
      _delegee.b();
    }

    public Iterator focusNodes() {
      return _delegee.j_11();
    }

    public void addSelectionTrigger() {
      _delegee.n();
    }

    public void removeSelectionTrigger() {
      _delegee.P();
    }

    public ViewMode createHoverTrigger() {
      return (ViewMode) GraphBase.wrap(_delegee.j_13(), ViewMode.class);
    }

    /**
     * Same layouter, graph and mapping forwarding as LocalViewCreatorImpl, reimplemented because
     * this class does not extend it.
     */
    public Layouter getLayouter() {
      return (Layouter) GraphBase.wrap(_delegee.N(), Layouter.class);
    }

    public void setLayouter(Layouter _layouter) {
      _delegee.j((jE) GraphBase.unwrap(_layouter, jE.class));
    }

    public void updateViewGraph() {
      _delegee.t();
    }

    public Graph2D getModel() {
      return (Graph2D) GraphBase.wrap(_delegee.j_14(), Graph2D.class);
    }

    public Graph2D getViewGraph() {
      return (Graph2D) GraphBase.wrap(_delegee.N_8(), Graph2D.class);
    }

    public Node getModelNode(Node _node) {
      return (Node) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(_node, w.class)), Node.class);
    }

    public Node getViewNode(Node _node) {
      return (Node) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(_node, w.class)), Node.class);
    }

    public Edge getModelEdge(Edge _edge) {
      return (Edge) GraphBase.wrap(_delegee.N((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
    }

    public Edge getViewEdge(Edge _edge) {
      return (Edge) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
    }

  }

  /**
   * Third standalone creator, over an nk delegee, with a single extra hierarchy flag besides the
   * shared forwarding set.
   */
  public static class SourceAndTargetImpl extends GraphBase implements LocalViewCreator.SourceAndTarget, LocalViewCreator.AbstractLocalViewCreator {
    @Nls
    private String myName = "";
    private final nk _delegee;

    public SourceAndTargetImpl(final nk delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Nls
    public String getName() {
      return myName;
    }

    public void setName(@Nls String name) {
      myName = name;
    }


    /**
     * On this delegee the flag is read with N_9, whereas NeighborhoodImpl reads its hierarchy flag
     * with N_11; the names do not line up across delegee types.
     */
    public boolean isHierarchyAware() {
      return _delegee.N_9();
    }

    public void setHierarchyAware(boolean aware) {
      _delegee.N(aware);
    }


    /**
     * The methods below mirror AbstractLocalViewCreatorImpl's focus and trigger forwarding,
     * calling the same names on nk.
     */
    public byte getElementType() {
      return _delegee.j_4();
    }

    public boolean isSingleFocus() {
      return _delegee.j_5();
    }

    public void setSingleFocus(boolean focus) {
      _delegee.j(focus);
    }

    public int getTriggerDelay() {
      return _delegee.j_6();
    }

    public void setTriggerDelay(int delay) {
      _delegee.j(delay);
    }

    public void addFocusEdge(Edge _edge) {
      _delegee.N_5((c) GraphBase.unwrap(_edge, c.class));
    }

    public void removeFocusEdge(Edge _edge) {
      _delegee.j_7((c) GraphBase.unwrap(_edge, c.class));
    }

    public boolean isFocusEdge(Edge _edge) {
      return _delegee.j_8((c) GraphBase.unwrap(_edge, c.class));
    }

    public void clearFocusEdges() {
      _delegee.h();
    }

    public Iterator focusEdges() {
      return _delegee.N_6();
    }

    public void addFocusNode(Node _node) {
      _delegee.j_9((w) GraphBase.unwrap(_node, w.class));
    }

    public void removeFocusNode(Node _node) {
      _delegee.N_7((w) GraphBase.unwrap(_node, w.class));
    }

    public boolean isFocusNode(Node _node) {
      return _delegee.j_10((w) GraphBase.unwrap(_node, w.class));
    }

    public void clearFocusNodes() {
      _delegee.b();
    }

    public Iterator focusNodes() {
      return _delegee.j_11();
    }

    public void addSelectionTrigger() {
      _delegee.n();
    }

    public void removeSelectionTrigger() {
      _delegee.P();
    }

    public ViewMode createHoverTrigger() {
      return (ViewMode) GraphBase.wrap(_delegee.j_13(), ViewMode.class);
    }

    /**
     * Layouter and graph access repeat the base class forwarding, reading N() and writing j(jE) on
     * this delegee.
     */
    public Layouter getLayouter() {
      return (Layouter) GraphBase.wrap(_delegee.N(), Layouter.class);
    }

    public void setLayouter(Layouter _layouter) {
      _delegee.j((jE) GraphBase.unwrap(_layouter, jE.class));
    }

    public void updateViewGraph() {
      _delegee.t();
    }

    public Graph2D getModel() {
      return (Graph2D) GraphBase.wrap(_delegee.j_14(), Graph2D.class);
    }

    public Graph2D getViewGraph() {
      return (Graph2D) GraphBase.wrap(_delegee.N_8(), Graph2D.class);
    }

    public Node getModelNode(Node _node) {
      return (Node) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(_node, w.class)), Node.class);
    }

    public Node getViewNode(Node _node) {
      return (Node) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(_node, w.class)), Node.class);
    }

    /**
     * Edge mapping uses the same N/j split as the base class, with the edge cast to c; N yields
     * the model edge and j the view edge.
     */
    public Edge getModelEdge(Edge _edge) {
      return (Edge) GraphBase.wrap(_delegee.N((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
    }

    public Edge getViewEdge(Edge _edge) {
      return (Edge) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(_edge, c.class)), Edge.class);
    }

  }

}
