/*
 * Edge-creation mode that maps the two view nodes of a drag back to the builder's user objects and
 * asks the builder's data model to add the edge, rather than adding a view edge itself. An
 * optional policy filters which objects may serve as source or target. With no policy, every node
 * is accepted at both ends.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.EdgeCreationPolicy;
import com.intellij.openapi.graph.builder.GraphBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseGraphEdgeCreationMode<N,E> extends CreateEdgeMode {
  private static final @NotNull Logger LOG = Logger.getInstance(BaseGraphEdgeCreationMode.class);

  private final @Nullable EdgeCreationPolicy<? super N> myPolicy;
  private final @NotNull GraphBuilder<N,E> myBuilder;
  
  public BaseGraphEdgeCreationMode(@Nullable EdgeCreationPolicy<? super N> policy, @NotNull final GraphBuilder<N, E> builder) {
    myPolicy = policy;
    myBuilder = builder;
  }

  @Override
  public @Nullable Edge createEdge(Graph2D graph2D, Node v0, Node v1, EdgeRealizer prototype) {
    N fromNode = myBuilder.getNodeObject(v0);
    N toNode = myBuilder.getNodeObject(v1);
    // A missing user object at either end returns null before the data model is touched.
    if (fromNode == null || toNode == null) return null;
    try {
      myBuilder.getGraphDataModel().createEdge(fromNode, toNode);
    } catch (Exception e) {
      // Data model failures are logged, not rethrown, so the mode carries on.
      LOG.error(e);
    }
    // Returns null on every path, so no view edge is added here; the data model call is the only
    // effect.
    return null;
  }

  @Override
  public boolean acceptSourceNode(Node node, double x, double y) {
    if (myPolicy == null) return true;
    N userObject = myBuilder.getNodeObject(node);
    return userObject != null && myPolicy.acceptSource(userObject);
  }

  @Override
  public void targetNodeDeclined(Node target, double x, double y) {
  }

  @Override
  public boolean acceptTargetNode(Node node, double x, double y) {
    if (myPolicy == null) return true;
    N userObject = myBuilder.getNodeObject(node);
    return userObject != null && myPolicy.acceptTarget(userObject);
  }

  @Override
  public void sourceNodeDeclined(Node target, double x, double y) {
    // A declined source cancels the whole gesture, while a declined target above is ignored.
    cancelEdgeCreation();
  }
}
