// Stand-in for the graph library's node realizer under its second readable name (one runtime type with j.Z.qP).
package j.Z;

public class NodeRealizerImplHandle extends core.view.NodeRealizerImplHandle {
}
