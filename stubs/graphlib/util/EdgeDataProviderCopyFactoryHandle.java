// Stand-in for the graph library's copy factory that also copies edge data providers (readable twin of its obfuscated name); copies no data here.
package graphlib.util;

public class EdgeDataProviderCopyFactoryHandle extends DataProviderCopyFactoryHandle {
}
