// Stand-in for the graph library's class graphengine.view.MoveSnapContextHandle (readable twin of an obfuscated name).
package graphengine.view;

public class MoveSnapContextHandle {
}
