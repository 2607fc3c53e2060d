// Stand-in for the graph library's ProxyAutoBoundsNodeRealizerSerializer (readable name core.io.graphml.graph2d.ProxyAutoBoundsSerializer).
package core.io.graphml.graph2d;

public class ProxyAutoBoundsSerializer extends ProxyShapeSerializer {
}
