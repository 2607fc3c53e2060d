/*
 * Orders SortedRange items so that empty ranges come before non-empty ones, and then sorts by
 * ascending rank.
 */
package layout.partial.router;

import java.util.Comparator;

class ItemComparator implements Comparator
{
    private ItemComparator()
    {
    }

    /**
     * Two empty or two non-empty items fall through to the rank comparison, and equal ranks return
     * 0. Example: ranks 2 and 5 give -1.
     */
    public int compare(Object a, Object b)
    {
        SortedRange first = (SortedRange)a;
        SortedRange second = (SortedRange)b;
        if(first.isEmpty() && !second.isEmpty())
        {
            return -1;
        }
        else if(!first.isEmpty() && second.isEmpty())
        {
            return 1;
        }
        else
        {
            int firstRank = first.getRank();
            int secondRank = second.getRank();
            return firstRank < secondRank?-1:(firstRank > secondRank?1:0);
        }
    }

    ItemComparator(EmptyMarker marker)
    {
        this();
    }
}
