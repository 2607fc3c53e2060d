/*
 * Assigns levels to graph nodes, optionally pinning one node list to the first level and another
 * to the last, and hands the remaining layering work to other objects. place gathers the listed
 * nodes, then has leftLayer compute the inner levels, either once or once per level group read
 * from the layouter's nodeLevels. It then shifts and pins levels around that result. splitNodes is
 * passed to rightLayer, and layout and the setters are passed to spacer, so these fields must be
 * set before those calls.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.routing.search.EdgeCounter;
import app.util.PathCollector;

class EdgeRouter implements PlacementStep, LayoutConfig, Layerer {
  /**
   * Computes the inner levels; if it is a NodeSizeLayerer, place uses a single pass.
   */
  PlacementStep leftLayer;
  LayoutConfig rightLayer;
  Layerer spacer;

  /**
   * Either list may be null or empty, in which case place skips it; listed nodes that the graph
   * does not contain are ignored.
   */
  NodeList2 primaryNodes;
  NodeList2 secondaryNodes;

  private final OrthogonalLayouter layouter;

  EdgeRouter(OrthogonalLayouter layouter) {
    this.layouter = layouter;
  }

  void setPrimaryNodes(NodeList2 nodes) {
    this.primaryNodes = nodes;
  }

  void setSecondaryNodes(NodeList2 nodes) {
    this.secondaryNodes = nodes;
  }

  public int place(GraphModelBase graph, BooleanPropertyMap levels, NodeSet nodeSet) {
    boolean flag = Flags.state != 0;
    PathCollector collector = new PathCollector(graph);
    boolean hasPrimary = false;
    boolean hasSecondary = false;

    // Accepted primary nodes start at level 0, accepted secondary nodes end on the last level.
    boolean accepted;
    collect: {
      if (this.primaryNodes != null && this.primaryNodes.size() > 0) {
        NodeCursor cursor = this.primaryNodes.firstCell();
        do {
          if (cursor == null) {
            break;
          }

          NodeHandle node = (NodeHandle)cursor.current();
          accepted = graph.contains(node);
          if (flag) {
            break collect;
          }

          if (accepted) {
            levels.setInt(node, 0);
            collector.add(node);
            hasPrimary = true;
          }

          cursor = cursor.next();
        } while (!flag);
      }

      if (this.secondaryNodes != null && this.secondaryNodes.size() > 0) {
        NodeCursor cursor = this.secondaryNodes.firstCell();
        do {
          if (cursor == null) {
            break;
          }

          NodeHandle node = (NodeHandle)cursor.current();
          accepted = graph.contains(node);
          if (flag) {
            break collect;
          }

          if (accepted) {
            collector.add(node);
            hasSecondary = true;
          }

          cursor = cursor.next();
        } while (!flag);
      }

      accepted = hasPrimary;
    }

    // One extra level for each end that received a node, so having both primary and secondary
    // nodes gives 2.
    int extraLevels = (accepted ? 1 : 0) + (hasSecondary ? 1 : 0);
    int layerCount;
    // More than one group splits the work below; a NodeSizeLayerer always gets one group, and
    // otherwise the count comes from EdgeCounter over the layouter's nodeLevels.
    if (this.leftLayer instanceof NodeSizeLayerer) {
      layerCount = 1;
      if (flag) {
        layerCount = EdgeCounter.countEdges(graph, this.layouter.nodeLevels);
      }
    } else {
      layerCount = EdgeCounter.countEdges(graph, this.layouter.nodeLevels);
    }

    int maxLevel;
    restore: {
      shift: {
        NodeCursorHandle handle;
        shiftLevels: {
          placed: {
            singlePass: {
              if (layerCount > 1) {
                // Place each level group on its own while the nodes of the other groups are collected.
                maxLevel = 0;
                PathCollector layerCollector = new PathCollector(graph);
                // Rounds go from the highest group index down to 0: nodes whose nodeLevels value
                // differs from the round's index are added to layerCollector, leftLayer.place
                // runs, and layerCollector.commit follows before the next round.
                int layer = layerCount - 1;
                while (layer >= 0) {
                  handle = graph.nodes();
                  if (flag) {
                    break shiftLevels;
                  }

                  NodeCursorHandle layerHandle = handle;
                  int first;
                  int second;
                  while (true) {
                    if (layerHandle.isValid()) {
                      NodeHandle node = layerHandle.getNode();
                      first = this.layouter.nodeLevels.getInt(node);
                      second = layer;
                      if (flag) {
                        break;
                      }

                      if (first != second) {
                        layerCollector.add(node);
                      }

                      layerHandle.advance();
                      if (!flag) {
                        continue;
                      }
                    }

                    first = maxLevel;
                    second = this.leftLayer.place(graph, levels, nodeSet);
                    break;
                  }

                  // maxLevel keeps the largest value any round returned, so the groups share one
                  // range rather than adding up; returns of 3 and 5 give 5.
                  maxLevel = Math.max(first, second);
                  layerCollector.commit();
                  --layer;
                  if (flag) {
                    break singlePass;
                  }
                }

                break placed;
              }
            }

            maxLevel = this.leftLayer.place(graph, levels, nodeSet);
          }

          if (!hasPrimary) {
            break shift;
          }

          handle = graph.nodes();
        }

        // Make room for level 0, which holds the primary nodes.
        NodeCursorHandle levelHandle = handle;
        while (levelHandle.isValid()) {
          NodeHandle node = levelHandle.getNode();
          // Each node from graph.nodes() moves up by one, so level 3 becomes 4.
          levels.setInt(node, levels.getInt(node) + 1);
          levelHandle.advance();
          if (flag) {
            break restore;
          }

          if (flag) {
            break;
          }
        }
      }

      // The collector holding the primary and secondary nodes is committed after the shift loop,
      // or straight after placement when there are no primary nodes.
      collector.commit();
    }

    boolean matches;
    reset: {
      // Primary nodes are set to 0 again after the shift, so any that the shift raised end on
      // level 0.
      if (hasPrimary) {
        NodeCursor cursor = this.primaryNodes.firstCell();
        do {
          if (cursor == null) {
            break;
          }

          NodeHandle node = (NodeHandle)cursor.current();
          matches = graph.contains(node);
          if (flag) {
            break reset;
          }

          if (matches) {
            levels.setInt(node, 0);
          }

          cursor = cursor.next();
        } while (!flag);
      }

      matches = hasSecondary;
    }

    int result;
    if (matches) {
      NodeCursor cursor = this.secondaryNodes.firstCell();
      do {
        if (cursor == null) {
          break;
        }

        NodeHandle node = (NodeHandle)cursor.current();
        result = graph.contains(node) ? 1 : 0;
        if (flag) {
          return result;
        }

        if (result != 0) {
          // Secondary nodes take the last level: with maxLevel 4 and both ends used, extraLevels
          // is 2 and they get level 5.
          levels.setInt(node, maxLevel + extraLevels - 1);
        }

        cursor = cursor.next();
      } while (!flag);
    }

    // Returns the level count including the added ends: 6 in that example, or 5 with only
    // secondary nodes, which then sit on level 4.
    result = maxLevel + extraLevels;
    return result;
  }

  public NodeList2[] splitNodes(GraphModelBase graph, BooleanPropertyMap levels, int count) {
    return this.rightLayer.splitNodes(graph, levels, count);
  }

  /**
   * layout and every setter below go straight to spacer, so spacer must be non-null before any of
   * them is called.
   */
  public void layout(GraphModelBase graph, NodeList2[] layers, DataMap data) {
    this.spacer.layout(graph, layers, data);
  }

  public void setLayoutOrder(BooleanPropertyMap levels) {
    this.spacer.setLayoutOrder(levels);
  }

  public void setMinimumDistance(double value) {
    this.spacer.setMinimumDistance(value);
  }

  public void setMinimumLayerDistance(double value) {
    this.spacer.setMinimumLayerDistance(value);
  }

  public void setMinimumNodeDistance(double value) {
    this.spacer.setMinimumNodeDistance(value);
  }

  public void setMinimumEdgeDistance(double value) {
    this.spacer.setMinimumEdgeDistance(value);
  }
}
