/*
 * Carries four values per edge across chain splits and joins as an EdgeHandler of a ChainLinker: a
 * start flag, an end flag, a marked flag and an index. The four Mappers come from the caller and
 * are written in place. On a split, every new edge and its reverse inherit the values of the old
 * edge and of its reverse. On a join, the new edge takes them from the chain's first edge.
 * finishEdge and prepare do nothing.
 */
package layout.orthogonal.mixed;

import app.mirira.chain.ChainLinker;
import app.mirira.chain.EdgeHandler;
import app.layout.planar.Face;
import app.reflect.Edge2;
import app.reflect.Mapper;

public class ChainPropagator implements EdgeHandler {
  private Mapper startFlags;
  private Mapper endFlags;
  private Mapper markedFlags;
  private Mapper indexMap;
  private ChainLinker linker;


  public ChainPropagator(ChainLinker linker, Mapper start, Mapper end, Mapper marked, Mapper index) {
    this.startFlags = start;
    this.endFlags = end;
    this.markedFlags = marked;
    this.indexMap = index;
    this.linker = linker;
  }

  public void finishEdge(Edge2 source, Face sourceC[], Face targetC[]) {
  }

  public void splitEdge(Edge2 source, Edge2 targetlist[]) {
    int flag = MixedLayout.debug;
    // All old values are read before any write; a null reverse counts as false for every flag.
    boolean flag1 = startFlags.getBool(source);
    boolean flag2 = endFlags.getBool(source);
    boolean flag3 = markedFlags.getBool(source);
    int i = indexMap.getInt(source);
    Edge2 edge = linker.reverse(source);
    boolean flag4 = edge != null && startFlags.getBool(edge);
    boolean flag5 = edge != null && endFlags.getBool(edge);
    boolean flag6 = edge != null && markedFlags.getBool(linker.reverse(source));

    Edge2 edge1 = null;
    int j = 0;

    // Each new edge takes the old edge's start and end flags, and its reverse takes those of the
    // old reverse; both get the old edge's index.
    do {
      if (j >= targetlist.length) {
        // edge1 now holds the reverse of the last new edge, so a marked old reverse marks only
        // that one edge.
        if (flag6) {
          markedFlags.setBool(edge1, true);
        }
        break;
      }

      Edge2 edge2 = targetlist[j];
      edge1 = linker.reverse(edge2);

      startFlags.setBool(edge2, flag1);
      startFlags.setBool(edge1, flag4);
      endFlags.setBool(edge2, flag2);
      endFlags.setBool(edge1, flag5);
      indexMap.setInt(edge2, i);
      indexMap.setInt(edge1, i);

      j++;
    } while (flag == 0);

    // A marked old edge marks only the first new edge.
    if (flag3) {
      markedFlags.setBool(targetlist[0], true);
    }
  }

  public void joinEdges(Edge2 sourcelist[], Edge2 target) {
    int flag = MixedLayout.debug;
    boolean flag1 = false;
    boolean flag2 = false;

    // Any marked chain edge marks the target, and any marked reverse marks the target's reverse.
    // For example, if only the second edge's reverse is marked, only the reverse of the target
    // becomes marked.
    for (int i = 0; i < sourcelist.length; i++) {
      Edge2 source = sourcelist[i];
      Edge2 sourceOpposite = linker.reverse(source);

      boolean marked = markedFlags.getBool(source);
      if (flag != 0) {
        flag2 = marked;
        break;
      }

      if (marked) {
        flag2 = true;
      }

      if (markedFlags.getBool(sourceOpposite)) {
        flag1 = true;
      }
    }

    if (flag2) {
      markedFlags.setBool(target, true);
    }

    if (flag1) {
      markedFlags.setBool(linker.reverse(target), true);
    }

    // Start and end flags and the index come from the first chain edge and its reverse only.
    boolean flag4 = startFlags.getBool(sourcelist[0]);
    boolean flag5 = endFlags.getBool(sourcelist[0]);
    int j = indexMap.getInt(sourcelist[0]);
    Edge2 edge = linker.reverse(sourcelist[0]);
    boolean flag6 = startFlags.getBool(edge);
    boolean flag7 = endFlags.getBool(edge);
    Edge2 edge1 = linker.reverse(target);

    startFlags.setBool(target, flag4);
    startFlags.setBool(edge1, flag6);
    endFlags.setBool(target, flag5);
    endFlags.setBool(edge1, flag7);
    indexMap.setInt(target, j);
    indexMap.setInt(edge1, j);
  }

  public void prepare(Edge2 source, Face sourceC[], Face targetC[]) {
  }
}
