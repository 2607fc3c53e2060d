// Stand-in for the graph library's class graph.view.HitInfoHandle (readable twin of an obfuscated name).
package graph.view;

public class HitInfoHandle extends graphengine.view.HitInfoHandle {
}
