// Stand-in for the graph library's node realizer (readable twin of obfuscated j.Z.qP; every node realizer is a j.Z.qP).
package core.view;

public class NodeRealizerImplHandle {
}
