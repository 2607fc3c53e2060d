/*
 * Extends SearchAdapter so that assignToLayer adds each node to the layoutState holder chosen by
 * the node's stored layer, ignoring the index argument.
 */
package app.layout2;

import app.reflect.NodeHandle;
import app.routing.search.SearchAdapter;

class LayerAdapter extends SearchAdapter {
  private final LayoutState layoutState;

  LayerAdapter(LayoutState layoutState) {
    this.layoutState = layoutState;
  }

  protected void assignToLayer(NodeHandle node, int index) {
    int layer = LayoutState.getNodeLayers(this.layoutState).getInt(node);
    this.layoutState.holders[layer].add(node);
  }
}
