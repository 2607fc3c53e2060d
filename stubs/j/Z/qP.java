// Stand-in for the graph library's node realizer (obfuscated j.Z.qP).
package j.Z;

public class qP extends NodeRealizerImplHandle {
}
