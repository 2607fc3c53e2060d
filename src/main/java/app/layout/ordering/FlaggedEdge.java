/*
 * Wraps an edge so that, once flagged while the delegate is not enabled, its flags, offset and
 * points move from the primary getters to the alternative ones, which otherwise return null. The
 * flag starts as the search's enabled state and can be changed later. split builds an EdgeData
 * from these values, puts the given port info at the tail or the head, and sets its direction from
 * defaultForward.
 */
package app.layout.ordering;

import app.mirira.PortInfo;
import app.reflect.Edge2;
import java.util.Collection;

class FlaggedEdge extends WrappedEdge
{
  private final Edge2 node;
  private boolean flagged;


  FlaggedEdge( Edge2 node, RouteSearch search )
  {
    super( node, search );
    this.node = node;
    setFlagged( search.isEnabled() );
  }

  public Edge2 getNode()
  {
    return node;
  }

  public boolean isFlagged()
  {
    return flagged;
  }

  public void setFlagged( boolean flagged )
  {
    this.flagged = flagged;
  }


  public PortInfo getFlags()
  {
    // Each primary/alternative pair tests the same condition, so exactly one getter of the pair
    // passes on the delegate's value and the other returns null.
    return flagged && !delegate.isEnabled() ? null : delegate.getFlags();
  }


  public PortInfo getAltFlags()
  {
    return flagged && !delegate.isEnabled() ? delegate.getFlags() : null;
  }


  public Object getOffset()
  {
    return flagged && !delegate.isEnabled() ? null : delegate.getOffset();
  }


  public Object getAltOffset()
  {
    return flagged && !delegate.isEnabled() ? delegate.getOffset() : null;
  }


  public Collection getPoints()
  {
    return flagged && !delegate.isEnabled() ? null : delegate.getPoints();
  }


  public Collection getAltPoints()
  {
    return flagged && !delegate.isEnabled() ? delegate.getPoints() : null;
  }


  public RouteSearch split( boolean relative, PortInfo state )
  {
    // When relative is true, the given state becomes the tail and the head comes from getAltFlags.
    // Otherwise the tail comes from getFlags and the given state becomes the head.
    PortInfo tail = relative ? state : getFlags();
    PortInfo head = relative ? getAltFlags() : state;
    EdgeData data;

    if ( isFlagged() )
    {
      // For a flagged edge, head values come first, and primary and alternative points and offsets
      // swap places compared with the unflagged call below.
      data = new EdgeData( getNode(),
          getSource(),
          head,
          getAltPoints(),
          tail,
          getPoints(),
          getAltOffset(),
          getOffset(),
          getAltLabel(),
          getPrevEdge(),
          getNextEdge() );
      data.setFlagged( true );

      if ( !Globals.stopEarly )
      {
        data.setForward( defaultForward() );
        return data;
      }
    }
    data = new EdgeData( getNode(),
        getSource(),
        tail,
        getPoints(),
        head,
        getAltPoints(),
        getOffset(),
        getAltOffset(),
        getAltLabel(),
        getPrevEdge(),
        getNextEdge() );
    data.setForward( defaultForward() );
    return data;
  }
}
