// Stand-in for the graph library's selection listener (graph.view.Graph2DSelectionListenerHandle, readable twin of
// an obfuscated name).
package graph.view;

public interface Graph2DSelectionListenerHandle {
  void onGraph2DSelectionEvent(Graph2DSelectionEventHandle event);
}
