// Stand-in for the graph library's edge realizer under its second readable name (one runtime type with j.Z.qZ).
package j.Z;

public class EdgeRealizerImplHandle extends core.view.EdgeRealizerHandle {
}
