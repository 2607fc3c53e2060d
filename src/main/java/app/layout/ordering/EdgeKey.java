/*
 * Key built from a port info and an owner point, used for equality and hashing. A null port info
 * becomes a shared default built from byte 0. The owner counts only when the info is strong, so
 * keys with equal non-strong infos match whatever their owners.
 */
package app.layout.ordering;

import app.geom.Point2;
import app.mirira.PortInfo;

class EdgeKey
{
  private static final PortInfo DEFAULT_STATE = PortInfo.create( (byte)0 );
  private final PortInfo state;
  private final Point2 owner;


  EdgeKey( Point2 owner, PortInfo key )
  {
    // the owner only takes part in equality for enabled port infos
    this.owner = key != null && key.isStrong() ? owner : null;
    this.state = key != null ? key : DEFAULT_STATE;
  }

  public boolean equals( Object o )
  {
    if ( this == o )
      return true;
    else if ( o == null || getClass() != o.getClass() )
      return false;

    EdgeKey m = (EdgeKey)o;

    if ( owner != null ? !owner.equals( m.owner ) : m.owner != null )
      return false;
    else if ( !state.equals( m.state ) )
      return false;

    return true;
  }

  public int hashCode()
  {
    // Consistent with equals, because owner is already null wherever equals ignores it.
    return 31 * ( owner != null ? owner.hashCode() : 0 ) + state.hashCode();
  }
}
