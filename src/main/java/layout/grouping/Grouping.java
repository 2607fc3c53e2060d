package layout.grouping;

import app.mirira.GraphModelBase;

/**
 * Tells whether a graph carries grouping: the group, node id and parent id maps.
 */
public class Grouping {
    public static boolean guard;

    public static boolean appliesTo(GraphModelBase graph) {
        return graph.getDataMap(GroupingKeys.groupKey) != null
            && graph.getDataMap(GroupingKeys.nodeIdKey) != null
            && graph.getDataMap(GroupingKeys.parentNodeIdKey) != null;
    }
}
