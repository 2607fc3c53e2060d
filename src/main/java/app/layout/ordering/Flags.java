package app.layout.ordering;

import app.reflect.Edge2;

/**
 * Edge data that hands on to the data it wraps; subclasses decide which values to show.
 */
abstract class Flags implements RouteSearch
{
  final Edge2 edge;
  final RouteSearch delegate;

  Flags( Edge2 edge, RouteSearch delegate )
  {
    this.edge = edge;
    this.delegate = delegate;
  }

  /**
   * These methods answer from the wrapped data. Subclasses supply the rest of RouteSearch.
   */
  public boolean isEnabled()
  {
    return delegate.isEnabled();
  }

  public Object getSource()
  {
    return delegate.getSource();
  }

  public Object getAltLabel()
  {
    return delegate.getAltLabel();
  }

  public Edge2 getPrevEdge()
  {
    return delegate.getPrevEdge();
  }

  public Edge2 getNextEdge()
  {
    return delegate.getNextEdge();
  }

  /**
   * Subclasses can fall back on the wrapped data's direction.
   */
  boolean defaultForward()
  {
    return delegate.isForward();
  }
}
