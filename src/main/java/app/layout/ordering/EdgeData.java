package app.layout.ordering;

import app.mirira.PortInfo;
import app.reflect.Edge2;

import java.util.Collection;

/**
 * The data of one piece of a split edge: the edge it stands for, its source, the port constraint
 * and candidates at its start (flags, points) and at its end (alt), group offsets, the label it
 * carries and the pieces before and after it. It has no bend of its own.
 */
class EdgeData implements RouteSearch
{
  private final Edge2 node;
  private final Object source;
  /**
   * Start and end come in pairs: flags, points and offset describe the piece's start, and the alt
   * fields describe its end.
   */
  private final PortInfo flags;
  private final Collection points;
  private final PortInfo altFlags;
  private final Collection altPoints;
  private final Object offset;
  private final Object altOffset;
  private final Object altLabel;
  private final Edge2 prevEdge;
  private final Edge2 nextEdge;
  /**
   * These two flags are set after construction and are false until their setters run.
   */
  private boolean flagged;
  private boolean forward;

  EdgeData( Edge2 node, Object source, PortInfo flags, Collection points, PortInfo altFlags, Collection altPoints,
            Object offset, Object altOffset, Object altLabel, Edge2 prevEdge, Edge2 nextEdge )
  {
    this.node = node;
    this.source = source;
    this.flags = flags;
    this.points = points;
    this.altFlags = altFlags;
    this.altPoints = altPoints;
    this.offset = offset;
    this.altOffset = altOffset;
    this.altLabel = altLabel;
    this.prevEdge = prevEdge;
    this.nextEdge = nextEdge;
  }

  void setFlagged( boolean flagged )
  {
    this.flagged = flagged;
  }

  void setForward( boolean forward )
  {
    this.forward = forward;
  }

  public PortInfo getFlags()
  {
    return flags;
  }

  public Collection getPoints()
  {
    return points;
  }

  /**
   * Always null, because a piece of a split edge has no bend of its own.
   */
  public Object getBend()
  {
    return null;
  }

  public Object getLabel()
  {
    return altLabel;
  }

  public Object getOffset()
  {
    return offset;
  }

  /** A piece built flagged keeps its swapped start and end. */
  public boolean isEnabled()
  {
    // Reports the state given to setFlagged, which is false until that is called.
    return flagged;
  }

  public Object getSource()
  {
    return source;
  }

  public Object getAltLabel()
  {
    return altLabel;
  }

  public Edge2 getPrevEdge()
  {
    return prevEdge;
  }

  public Edge2 getNextEdge()
  {
    return nextEdge;
  }

  public boolean isForward()
  {
    // False until setForward is called.
    return forward;
  }
}
