/*
 * Lets one fixed position of a ValueStore's values array be read and written as an object,
 * boolean, int or double, for any ValueStore passed in. Writes that fall past the end of the array
 * first have owner.resize grow it, passing the current length and owner.growth, and then retry.
 * Reads past the end return the type's default and do not resize. The modified flag is separate
 * from the stored values and only changes through markModified.
 */
package app.reflect;

final class ArraySlot
        implements BooleanPropertyMap, Mapper {
    /**
     * Position this slot reads and writes in every ValueStore passed to it; it is the same
     * position for each store.
     */
    int index;
    String label;
    /**
     * Starts false, and only markModified sets it; nothing here sets it back, and writes through
     * set or put leave it alone.
     */
    boolean modified = false;
    OwnerResizer owner;

    /**
     * Shared caches of boxed Integers that setInt hands out, so a small int does not box a new
     * object each time.
     */
    static final Integer[] nonNegativeCache = IntCache.nonNegative;
    static final Integer[] negativeCache = IntCache.negative;

    ArraySlot(int index, String label, OwnerResizer owner) {
        this.index = index;
        this.label = label;
        this.owner = owner;
    }

    /**
     * The object o must be a ValueStore, or the cast throws ClassCastException. After owner.resize
     * the call recurses, so the retry takes the ordinary path once the array is long enough.
     */
    public void set(final Object o, final Object v) {
        try {
            // grow the backing array and retry when the slot is out of range
            if (((ValueStore) o).values.length <= index) {
                owner.resize((ValueStore) o,
                        ((ValueStore) o).values.length, owner.growth);
                set(o, v);
                return;
            }
            ((ValueStore) o).values[index] = v;
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            set(o, v);
        }
    }

    /**
     * A slot past the end reads as null without growing the array; for example, with length 4 and
     * index 6 this returns null.
     */
    public Object get(final Object o) {
        try {
            if (((ValueStore) o).values.length <= index) {
                return null;
            }
            return ((ValueStore) o).values[index];
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            return null;
        }
    }

    public void setBool(final Object o, final boolean value) {
        try {
            if (((ValueStore) o).values.length <= index) {
                owner.resize((ValueStore) o,
                        ((ValueStore) o).values.length, owner.growth);
                setBool(o, value);
                return;
            }
            ((ValueStore) o).values[index] =
                    value ? Boolean.TRUE : Boolean.FALSE;
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            setBool(o, value);
        }
    }

    /**
     * The slot must hold a Boolean or null; null and a slot past the end both read as false, and
     * any other type throws ClassCastException.
     */
    public boolean getBool(final Object o) {
        try {
            if (((ValueStore) o).values.length <= index) {
                return false;
            }
            final Object result = ((ValueStore) o).values[index];
            if (result == null) {
                return false;
            }
            return ((Boolean) result).booleanValue();
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            return getBool(o);
        }
    }

    public void setInt(final Object o, final int value) {
        try {
            if (((ValueStore) o).values.length <= index) {
                owner.resize((ValueStore) o,
                        ((ValueStore) o).values.length, owner.growth);
                setInt(o, value);
                return;
            }
            // small values reuse cached Integer instances
            if (value < 0) {
                // Negative values are looked up by their magnitude; for example, if negativeCache
                // has length 10, -3 stores negativeCache[3], while -10 fails the test and gets a
                // new Integer.
                if (value > -negativeCache.length) {
                    ((ValueStore) o).values[index] = negativeCache[-value];
                } else {
                    ((ValueStore) o).values[index] = new Integer(value);
                }
            } else {
                // For example, if nonNegativeCache has length 10, 9 stores nonNegativeCache[9] and
                // 10 gets a new Integer.
                if (value < nonNegativeCache.length) {
                    ((ValueStore) o).values[index] =
                            nonNegativeCache[value];
                } else {
                    ((ValueStore) o).values[index] = new Integer(value);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            setInt(o, value);
        }
    }

    /**
     * Any Number is accepted and narrowed with intValue, so a stored Double of 2.9 reads as 2;
     * null or a slot past the end reads as 0.
     */
    public int getInt(final Object o) {
        try {
            if (((ValueStore) o).values.length <= index) {
                return 0;
            }
            final Object result = ((ValueStore) o).values[index];
            if (result == null) {
                return 0;
            }
            return ((Number) result).intValue();
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            return getInt(o);
        }
    }

    public void setDouble(final Object o, final double value) {
        try {
            if (((ValueStore) o).values.length <= index) {
                owner.resize((ValueStore) o,
                        ((ValueStore) o).values.length, owner.growth);
                setDouble(o, value);
                return;
            }
            ((ValueStore) o).values[index] = new Double(value);
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            setDouble(o, value);
        }
    }

    /**
     * Any Number is accepted, so an Integer stored by setInt reads back as its double value; null
     * or a slot past the end reads as 0.0.
     */
    public double getDouble(final Object o) {
        try {
            if (((ValueStore) o).values.length <= index) {
                return 0.0;
            }
            final Object result = ((ValueStore) o).values[index];
            if (result == null) {
                return 0.0;
            }
            return ((Number) result).doubleValue();
        } catch (IndexOutOfBoundsException e) {
            owner.resize((ValueStore) o,
                    ((ValueStore) o).values.length, owner.growth);
            return getDouble(o);
        }
    }

    public String toString() {
        // Gives text such as "class app.reflect.ArraySlot : width : 3", because appending a Class
        // uses its toString.
        return new StringBuffer().append(getClass()).append(" : ")
                .append(label).append(" : ").append(index).toString();
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Same as set, and it leaves modified unchanged.
     */
    public void put(final Object o, final Object v) {
        set(o, v);
    }

    public void markModified() {
        modified = true;
    }
}
