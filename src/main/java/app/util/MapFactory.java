/*
 * Builds maps over graph elements of three kinds. Array-backed maps read and write the slot at the
 * key's index through java.lang.reflect.Array, hash-backed maps are NodeMaps, and the constant map
 * returns one value. Array maps need keys that are ValueStore, and their getters read a null slot
 * as 0 or false.
 */
package app.util;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Mapper;
import app.reflect.NodeMap;
import app.reflect.ValueStore;

import java.lang.reflect.Array;

/**
 * Maps over nodes or edges backed by an array indexed by the element's index; the array's type
 * decides what the map holds.
 */
public final class MapFactory {
    private MapFactory() {
    }

    /**
     * The array may be of any type, primitive arrays included. Array.get boxes each slot, so an
     * int[] yields Integer values.
     */
    public static BooleanPropertyMap create(final Object array) {
        return new ArrayMap(array);
    }

    public static BooleanPropertyMap createNodeMap(final Object array) {
        return new ArrayMap(array);
    }

    public static Mapper createEdgeMap(final Object array) {
        return new ArrayMap(array);
    }

    /**
     * This is the same array map as the others, only declared for a boolean[].
     */
    public static Mapper createEdgeFlagMap(final boolean[] array) {
        return new ArrayMap(array);
    }

    /**
     * A map over any keys, backed by a hash map.
     */
    public static NodeMap createMapper() {
        return new NodeMap();
    }

    /**
     * A map that gives value for every key.
     */
    public static DataMap constant(final Object value) {
        // Every key, null included, gets value. The typed getters cast it, so they throw when
        // value is null or of another type.
        return new DataMap() {
            public Object get(final Object key) {
                return value;
            }

            public int getInt(final Object key) {
                return ((Number) value).intValue();
            }

            public double getDouble(final Object key) {
                return ((Number) value).doubleValue();
            }

            public boolean getBool(final Object key) {
                return ((Boolean) value).booleanValue();
            }
        };
    }

    private static final class ArrayMap
            implements BooleanPropertyMap, Mapper {
        private final Object array;

        ArrayMap(final Object array) {
            this.array = array;
        }

        public Object get(final Object key) {
            // An index outside the array throws ArrayIndexOutOfBoundsException, and a key that is
            // not a ValueStore throws ClassCastException.
            return Array.get(array, ((ValueStore) key).index());
        }

        public int getInt(final Object key) {
            final Object v = get(key);
            // A null slot can occur only in an object array. For example, an Integer[] slot left
            // null makes getInt return 0.
            return v == null ? 0 : ((Number) v).intValue();
        }

        public double getDouble(final Object key) {
            final Object v = get(key);
            return v == null ? 0 : ((Number) v).doubleValue();
        }

        public boolean getBool(final Object key) {
            final Object v = get(key);
            return v != null && ((Boolean) v).booleanValue();
        }

        public void set(final Object key, final Object value) {
            // Array.set unboxes values for primitive arrays. Setting null into a primitive array
            // throws IllegalArgumentException.
            Array.set(array, ((ValueStore) key).index(), value);
        }

        public void setInt(final Object key, final int value) {
            // Array.setInt widens the value where it can: a long[] or double[] stores the widened
            // value, while a byte[] throws IllegalArgumentException.
            Array.setInt(array, ((ValueStore) key).index(), value);
        }

        public void setDouble(final Object key, final double value) {
            Array.setDouble(array, ((ValueStore) key).index(), value);
        }

        public void setBool(final Object key, final boolean value) {
            Array.setBoolean(array, ((ValueStore) key).index(), value);
        }

        public void put(final Object key, final Object value) {
            set(key, value);
        }
    }

    // partial layout: hash-backed maps under the names its callers use

    public static BooleanPropertyMap create() {
        // Unlike the array versions, these take no array and do not depend on element indices.
        return new NodeMap();
    }

    public static BooleanPropertyMap createNodeMap() {
        return new NodeMap();
    }
}
