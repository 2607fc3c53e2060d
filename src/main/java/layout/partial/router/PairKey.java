/*
 * Two-part value key for hash-based collections. Equality compares both parts with a null-safe
 * equals, and the hash combines the two parts with the usual multiply-by-31 scheme.
 */
package layout.partial.router;

class PairKey
{
    private final Object first;
    private final Object second;
    private final Switches outer;

    private PairKey(Switches outer, Object first, Object second)
    {
        this.outer = outer;
        this.first = first;
        this.second = second;
    }

    /**
     * Requires exactly the same runtime class. The outer reference is not compared, so keys built
     * under different outer objects are equal when their two parts are equal.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        else if(obj != null && this.getClass() == obj.getClass())
        {
            PairKey other = (PairKey)obj;
            if(this.second != null)
            {
                if(!this.second.equals(other.second))
                {
                    return false;
                }
            }
            else if(other.second != null)
            {
                return false;
            }

            if(this.first != null)
            {
                if(!this.first.equals(other.first))
                {
                    return false;
                }
            }
            else if(other.first != null)
            {
                return false;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * A null part hashes as 0. Example: part hashes 3 and 4 give 31*3+4 = 97.
     */
    public int hashCode()
    {
        int hash = this.first != null?this.first.hashCode():0;
        hash = 31 * hash + (this.second != null?this.second.hashCode():0);
        return hash;
    }

    /**
     * The PartialFilter argument is ignored; this constructor only delegates to the private one.
     */
    PairKey(Switches outer, Object first, Object second, PartialFilter filter)
    {
        this(outer, first, second);
    }
}
