/*
 * Keeps five boolean edge maps consistent when the linker splits or joins edges. splitEdge copies
 * the original edge's flags onto every copy and its partner's flags onto every copy's partner.
 * joinEdges takes the flags of the first source edge and of its partner onto the joined edge and
 * its partner. prepare and finishEdge do nothing.
 */
package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.mirira.chain.EdgeHandler;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;

public class EdgeFlagWriter
  implements EdgeHandler
{
  private Mapper ownFlags;
  private Mapper markFlags;
  private Mapper pairFlags;
  private Mapper edgeFlags;
  private Mapper forwardFlags;
  private ChainLinker graph;
  
  public EdgeFlagWriter(ChainLinker linker, Mapper ownFlags, Mapper markFlags, Mapper pairFlags, Mapper edgeFlags, Mapper forwardFlags)
  {
    this.ownFlags = ownFlags;
    this.markFlags = markFlags;
    this.pairFlags = pairFlags;
    this.edgeFlags = edgeFlags;
    this.forwardFlags = forwardFlags;
    graph = linker;
  }
  
  public void splitEdge(Edge2 edge, Edge2[] copies)
  {
    boolean debug = EdgeOrderAssigner.debug;
    boolean own = ownFlags.getBool(edge);
    boolean mark = markFlags.getBool(edge);
    boolean pair = pairFlags.getBool(edge);
    boolean flag = edgeFlags.getBool(edge);
    boolean forward = forwardFlags.getBool(edge);
    // The partner may be null; each partner flag then defaults to false.
    Edge2 partner = graph.getPartner(edge);
    boolean partnerOwn = (partner != null) && (ownFlags.getBool(partner));
    boolean partnerMark = (partner != null) && (markFlags.getBool(partner));
    boolean partnerFlag = (partner != null) && (edgeFlags.getBool(partner));
    boolean partnerForward = (partner != null) && (forwardFlags.getBool(partner));
    for (int i = 0; i < copies.length; i++)
    {
      Edge2 copy = copies[i];
      Edge2 copyPartner = graph.getPartner(copy);
      ownFlags.setBool(copy, own);
      ownFlags.setBool(copyPartner, partnerOwn);
      edgeFlags.setBool(copy, flag);
      edgeFlags.setBool(copyPartner, partnerFlag);
      markFlags.setBool(copy, mark);
      markFlags.setBool(copyPartner, partnerMark);
      forwardFlags.setBool(copy, forward);
      forwardFlags.setBool(copyPartner, partnerForward);
      // the pair flag is shared by both the copy and its partner
      pairFlags.setBool(copy, pair);
      pairFlags.setBool(copyPartner, pair);
      if (debug) {
        break;
      }
    }
  }
  
  public void joinEdges(Edge2[] sources, Edge2 edge)
  {
    boolean debug = EdgeOrderAssigner.debug;
    // Only the first source edge and its partner supply flag values. The other source edges are
    // not read.
    boolean own = ownFlags.getBool(sources[0]);
    boolean pair = pairFlags.getBool(sources[0]);
    boolean flag = edgeFlags.getBool(sources[0]);
    boolean mark = markFlags.getBool(sources[0]);
    boolean forward = forwardFlags.getBool(sources[0]);
    Edge2 sourcePartner = graph.getPartner(sources[0]);
    boolean partnerOwn = ownFlags.getBool(sourcePartner);
    boolean partnerFlag = edgeFlags.getBool(sourcePartner);
    boolean partnerMark = markFlags.getBool(sourcePartner);
    boolean partnerForward = forwardFlags.getBool(sourcePartner);
    Edge2 partner = graph.getPartner(edge);
    ownFlags.setBool(edge, own);
    ownFlags.setBool(partner, partnerOwn);
    markFlags.setBool(edge, mark);
    markFlags.setBool(partner, partnerMark);
    edgeFlags.setBool(edge, flag);
    edgeFlags.setBool(partner, partnerFlag);
    pairFlags.setBool(edge, pair);
    // As in splitEdge, both directions receive the first source edge's own pair value.
    pairFlags.setBool(partner, pair);
    forwardFlags.setBool(edge, forward);
    forwardFlags.setBool(partner, partnerForward);
    if (GraphHandle.checkFlag) {
      EdgeOrderAssigner.debug = (!debug);
    }
  }
  
  /**
   * These two hooks are empty, so this handler only acts on splits and joins.
   */
  public void finishEdge(Edge2 edge, Face[] firstPorts, Face[] secondPorts) {}
  
  public void prepare(Edge2 edge, Face[] firstPorts, Face[] secondPorts) {}
}
