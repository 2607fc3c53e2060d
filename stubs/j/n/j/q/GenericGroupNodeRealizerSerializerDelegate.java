// Stand-in for the graph library's GenericGroupNodeRealizerSerializer (readable name j.n.j.q.GenericGroupNodeRealizerSerializerDelegate).
package j.n.j.q;

public class GenericGroupNodeRealizerSerializerDelegate extends jV {
}
