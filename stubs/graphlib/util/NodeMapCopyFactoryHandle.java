// Stand-in for the graph library's copy factory that also copies node maps (readable twin of its obfuscated name); copies no data here.
package graphlib.util;

public class NodeMapCopyFactoryHandle extends GraphDataCopyFactoryHandle {
}
