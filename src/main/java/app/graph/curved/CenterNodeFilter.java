/*
 * Answers getBool with true only for objects that List.contains finds in the list given at
 * construction.
 */
package app.graph.curved;

import app.util.ValueMap;

import java.util.List;

class CenterNodeFilter extends ValueMap
{

    CenterNodeFilter(CurvedLayout this$0, List list)
    {
        super();
        owner = this$0;
        centerNodes = list;
    }

    public boolean getBool(Object o)
    {
        return centerNodes.contains(o);
    }

    private final List centerNodes;
    private final CurvedLayout owner;
}
