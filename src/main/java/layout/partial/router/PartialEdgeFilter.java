/*
 * Edge filter that is false when the node map marks the source or the target, or when the edge map
 * marks the edge itself, and true otherwise. A null map skips its check. Example: an edge with a
 * marked source gives false.
 */
package layout.partial.router;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.util.ValueMap;

class PartialEdgeFilter extends ValueMap
{
    private final DataMap node2IsPartial;
    private final DataMap edge2IsPartial;
    private final PartialEdgeRouter outer;

    PartialEdgeFilter(PartialEdgeRouter outer, DataMap node2IsPartial, DataMap edge2IsPartial)
    {
        this.outer = outer;
        this.node2IsPartial = node2IsPartial;
        this.edge2IsPartial = edge2IsPartial;
    }

    public boolean getBool(Object edgeObject)
    {
        Edge2 edge = (Edge2)edgeObject;
        return this.node2IsPartial != null && (this.node2IsPartial.getBool(edge.source()) || this.node2IsPartial.getBool(edge.target())) || this.edge2IsPartial != null && this.edge2IsPartial.getBool(edge)?false:true;
    }
}
