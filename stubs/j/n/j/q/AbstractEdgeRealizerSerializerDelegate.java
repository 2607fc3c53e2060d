// Stand-in for the graph library's AbstractEdgeRealizerSerializer (readable name j.n.j.q.AbstractEdgeRealizerSerializerDelegate),
// an EdgeRealizerSerializer.
package j.n.j.q;

public class AbstractEdgeRealizerSerializerDelegate extends EdgeRealizerSerializerDelegate {
}
