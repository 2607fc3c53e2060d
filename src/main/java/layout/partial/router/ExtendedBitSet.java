/*
 * BitSet subclass that redoes searching, counting and range set/clear as plain loops over
 * single-bit get, set and clear calls. Each loop is bounded by size(), the allocated capacity, or
 * by the given range end.
 */
package layout.partial.router;

import java.util.BitSet;

class ExtendedBitSet extends BitSet
{
    public ExtendedBitSet()
    {
    }

    public ExtendedBitSet(int size)
    {
        super(size);
    }

    /**
     * Scans upward from fromIndex and returns the first set index, or -1 once it reaches size().
     * Example: with bits {3,7}, fromIndex 4 gives 7. A negative fromIndex makes get throw
     * IndexOutOfBoundsException.
     */
    public int nextSetBit(int fromIndex)
    {
        boolean flag = Switches.flag;
        int size = this.size();

        do
        {
            if(fromIndex >= size)
            {
                return -1;
            }

            boolean bit = this.get(fromIndex);
            if(flag)
            {
                return bit?1:0;
            }

            if(bit)
            {
                return fromIndex;
            }

            ++fromIndex;
        } while(!flag);

        return -1;
    }

    /**
     * Counts the set bits by testing every index below size(); an empty set gives 0.
     */
    public int cardinality()
    {
        boolean flag = Switches.flag;
        int size = this.size();
        int count = 0;
        int index = 0;

        do
        {
            if(index >= size)
            {
                return count;
            }

            boolean bit = this.get(index);
            if(flag)
            {
                return bit?1:0;
            }

            if(bit)
            {
                ++count;
            }

            ++index;
        } while(!flag);

        return count;
    }

    /**
     * Clears each bit in [fromIndex, toIndex), so toIndex itself stays set. When fromIndex >=
     * toIndex the method does nothing.
     */
    public void clear(int fromIndex, int toIndex)
    {
        boolean flag = Switches.flag;

        do
        {
            if(fromIndex >= toIndex)
            {
                return;
            }

            this.clear(fromIndex);
            ++fromIndex;
        } while(!flag);

    }

    /**
     * Sets each bit in [fromIndex, toIndex), with toIndex excluded. Example: set(2,5) sets bits 2,
     * 3 and 4.
     */
    public void set(int fromIndex, int toIndex)
    {
        boolean flag = Switches.flag;

        do
        {
            if(fromIndex >= toIndex)
            {
                return;
            }

            this.set(fromIndex);
            ++fromIndex;
        } while(!flag);

    }
}
