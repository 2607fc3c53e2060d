// Stand-in for the graph library's copy factory that also copies graph data (readable twin of its obfuscated name); copies no data here.
package graphlib.util;

public class GraphDataCopyFactoryHandle extends CopyFactoryHandle {
}
