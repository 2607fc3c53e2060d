// Stand-in for the graph library's BezierEdgeRealizerSerializer (readable name j.n.j.q.BezierEdgeRealizerSerializerDelegate).
package j.n.j.q;

public class BezierEdgeRealizerSerializerDelegate extends AbstractEdgeRealizerSerializerDelegate {
}
