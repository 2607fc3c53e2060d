/*
 * Declares one placement step over a graph, a boolean map and a node set, which returns an int.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeSet;

public interface PlacementStep {

    public int place(GraphModelBase g,
                            BooleanPropertyMap m, NodeSet comps);
}
