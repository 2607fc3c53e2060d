// Stand-in for the graph library's node port reader base (readable twin; the wrappers never name its obfuscated
// name).
package core.io.graphml.graph2d;

public class AbstractReadNodePortHandlerHandle {
}
