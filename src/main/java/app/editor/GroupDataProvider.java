package app.editor;

import app.reflect.DataMap;

/**
 * The group of an edge while the router runs: the flagged edges form one group, the others none.
 */
final class GroupDataProvider implements DataMap {
    private final RouterLayouter owner;
    private final DataMap flags;

    GroupDataProvider(final RouterLayouter owner, final DataMap flags) {
        this.owner = owner;
        this.flags = flags;
    }

    public Object get(final Object edge) {
        // Compared by identity with FLAG_SET. The owner itself serves as the group, so all flagged
        // edges share one group. A null flags map puts no edge in a group.
        return flags != null && flags.get(edge) == EdgeKeys.FLAG_SET ? owner : null;
    }

    public int getInt(final Object edge) {
        // 1 for a grouped edge, else 0; getDouble and getBool follow the same test.
        return get(edge) != null ? 1 : 0;
    }

    public double getDouble(final Object edge) {
        return getInt(edge);
    }

    public boolean getBool(final Object edge) {
        return get(edge) != null;
    }
}
