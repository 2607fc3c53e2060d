// Stand-in for the graph library's SplineEdgeRealizerSerializer (readable name core.io.graphml.graph2d.SplineSerializer).
package core.io.graphml.graph2d;

import j.n.j.q.AbstractEdgeRealizerSerializerDelegate;

public class SplineSerializer extends AbstractEdgeRealizerSerializerDelegate {
}
