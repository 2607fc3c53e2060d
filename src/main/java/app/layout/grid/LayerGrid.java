package app.layout.grid;

import app.reflect.GraphHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers (rows) and lanes (columns) a layered layout puts its nodes in, kept with the graph
 * under KEY.
 */
public class LayerGrid {
  /**
   * Tied to the class name so it stays distinct from other data keys on the graph.
   */
  public static final Object KEY = "app.layout.grid.LayerGrid.KEY";

  private final List layers = new ArrayList();
  private final List lanes = new ArrayList();

  /**
   * Null when the graph has no map under KEY; otherwise the value that map holds for the graph
   * itself, which may also be null.
   */
  public static LayerGrid getGrid(GraphHandle graph) {
    return graph.getDataMap(KEY) == null ? null : (LayerGrid) graph.getDataMap(KEY).get(graph);
  }

  public List getLayers() {
    return layers;
  }

  public List getLanes() {
    return lanes;
  }
}
