// Stand-in for the graph library's edge realizer (readable twin of obfuscated j.Z.qZ; every edge realizer is a j.Z.qZ).
package core.view;

public class EdgeRealizerHandle {
}
