// Stand-in for the graph library's generic edge realizer (readable name).
package j.Z;

public class GenericEdgeRealizerImplHandle extends qZ {
}
