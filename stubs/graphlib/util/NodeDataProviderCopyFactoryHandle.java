// Stand-in for the graph library's copy factory that also copies node data providers (readable twin of its obfuscated name); copies no data here.
package graphlib.util;

public class NodeDataProviderCopyFactoryHandle extends DataProviderCopyFactoryHandle {
}
