/*
 * A LayoutNode with order and lane zero. LaneWrapper places one in boundary lane 0.
 */
package app.graph.curved;

class PlaceholderNode extends LayoutNode
{

    public PlaceholderNode()
    {
        super(0, 0);
    }
}
