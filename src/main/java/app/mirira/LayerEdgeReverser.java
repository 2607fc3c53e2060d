package app.mirira;

import app.algo.EdgeVisitor;
import app.reflect.Edge2;
import app.reflect.EdgeSet;
import app.reflect.NodeHandle;
import app.reflect.BooleanPropertyMap;

/**
 * Marks all edges whose source node has a higher layer number than
 * its target node.
 */
class LayerEdgeReverser extends EdgeVisitor
{
  private final BooleanPropertyMap layerId;
  private final EdgeSet reversedEdges;

  LayerEdgeReverser(BooleanPropertyMap layerId, EdgeSet reversedEdges) {
    this.layerId = layerId;
    this.reversedEdges = reversedEdges;
  }

  protected void visitEdge(Edge2 e, NodeHandle v, boolean outEdge) {
    int slayer = layerId.getInt(e.source());
    int tlayer = layerId.getInt(e.target());
    // Only a strictly higher source layer counts, so same-layer edges are not marked.
    if(slayer > tlayer) {
      reversedEdges.set(e, true);
    }
  }
}
