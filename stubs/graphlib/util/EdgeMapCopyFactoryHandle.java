// Stand-in for the graph library's copy factory that also copies edge maps (readable twin of its obfuscated name); copies no data here.
package graphlib.util;

public class EdgeMapCopyFactoryHandle extends GraphDataCopyFactoryHandle {
}
