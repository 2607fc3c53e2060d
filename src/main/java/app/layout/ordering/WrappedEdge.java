package app.layout.ordering;

import app.mirira.PortInfo;
import app.reflect.Edge2;
import java.util.Collection;

/**
 * Passes every getter through to delegate; only isForward adds logic.
 */
class WrappedEdge extends Flags
{

  WrappedEdge( Edge2 node, RouteSearch search )
  {
    super( node, search );
  }


  public PortInfo getFlags()
  {
    return delegate.getFlags();
  }


  public Collection getPoints()
  {
    return delegate.getPoints();
  }


  public Object getBend()
  {
    return delegate.getBend();
  }


  public Object getLabel()
  {
    return delegate.getLabel();
  }


  public Object getOffset()
  {
    return delegate.getOffset();
  }


  /**
   * A source constraint on the south side (down the layers) makes the edge run forward, one on
   * the north side backward; with no constraint, or another side, defaultForward decides.
   */
  public boolean isForward()
  {
    PortInfo state = delegate.getFlags();

    if ( state != null )
    {
      if ( state.isAtSouth() )
        return true;
      else if ( state.isAtNorth() )
        return false;
    }

    return defaultForward();
  }
}
