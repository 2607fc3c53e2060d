/*
 * When an edge is split, hands its NodeInfo on to every edge that replaces it. A new edge that has
 * no info gets a copy, and one that has info is merged with it by taking maxima. joinEdges,
 * finishEdge and prepare do nothing.
 */
package layout.orthogonal.mixed;

import app.mirira.GraphModelBase;
import app.mirira.chain.EdgeHandler;
import app.layout.planar.Face;
import app.mirira.orthogonal.NodeInfo;
import app.reflect.Edge2;
import app.reflect.Mapper;

/**
 * Propagates the info of a split edge to the edges that replace it.
 */
class ConstraintPropagator implements EdgeHandler {
  private final Mapper infoMap;
  private final GraphModelBase graph;
  private final MixedLayout owner;

  ConstraintPropagator(MixedLayout owner, GraphModelBase graph, Mapper map) {
    this.owner = owner;
    this.graph = graph;
    this.infoMap = map;
  }

  public void joinEdges(Edge2[] sourcelist, Edge2 target) {
  }

  public void splitEdge(Edge2 source, Edge2[] targetlist) {
    int i = 0;
    int special = MixedLayout.debug;
    NodeInfo sourceinfo = (NodeInfo) infoMap.get(source);
    // Edges that have no info leave the new edges untouched.
    if (sourceinfo == null) return;

    int i1 = targetlist.length;

    do {
      if (i < i1) {
        Edge2 edge = targetlist[i];
        NodeInfo targetinfo = (NodeInfo) infoMap.get(edge);

        if (targetinfo == null) {
          infoMap.set(edge, sourceinfo.copy());
        } else {
          // The merged value is the larger of the two: an existing 3 and an old 5 give 5.
          targetinfo.setValue(Math.max(targetinfo.getValue(), sourceinfo.getValue()));
          if (i == 0) {
            // only the first edge of the chain takes the first value
            targetinfo.setFirst(Math.max(targetinfo.getFirst(), sourceinfo.getFirst()));
          }
          if (i == targetlist.length - 1) {
            // only the last edge of the chain takes the last value
            targetinfo.setLast(Math.max(targetinfo.getLast(), sourceinfo.getLast()));
            if (special != 0) {
              infoMap.set(edge, sourceinfo.copy());
            }
          }
        }
      } else {
        return;
      }

      i++;
    } while (special == 0);
  }

  public void finishEdge(Edge2 source, Face sourceC[], Face targetC[]) {
  }

  public void prepare(Edge2 source, Face sourceC[], Face targetC[]) {
  }
}
