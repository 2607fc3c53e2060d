/*
 * Gives nodes and edges an Identity through getID, which is either a record wrapping a graph
 * element or a record wrapping a model object; because they are records, two identities are equal
 * when their wrapped values are equal.
 */
package com.intellij.openapi.graph.builder;

/**
 * Model objects with an identity of their own, kept across graph reloads.
 */
public interface GraphIdentifiable {

  interface Node extends GraphIdentifiable {
    Identity getID();

    interface Identity {
    }

    record OfGraphNode(com.intellij.openapi.graph.base.Node node) implements Identity {
    }

    record OfModelNode(Object modelNode) implements Identity {
    }
  }

  interface Edge extends GraphIdentifiable {
    Identity getID();

    interface Identity {
    }

    record OfGraphEdge(com.intellij.openapi.graph.base.Edge edge) implements Identity {
    }

    record OfModelEdge(Object modelEdge) implements Identity {
    }
  }
}
