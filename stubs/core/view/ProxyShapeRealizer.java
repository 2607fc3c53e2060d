// Stand-in for a graph library type (readable name core.view.ProxyShapeRealizer), used here as a type only.
package core.view;

public class ProxyShapeRealizer {
}
