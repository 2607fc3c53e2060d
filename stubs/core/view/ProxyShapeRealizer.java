// Stand-in for the graph library's class core.view.ProxyShapeRealizer (readable twin of an obfuscated name).
package core.view;

public class ProxyShapeRealizer extends j.Z.qP {
}
