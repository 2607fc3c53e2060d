// Stand-in for the graph library's map factory (readable twin of its obfuscated name).
package graphlib.util;

public class MapsHandle {
}
