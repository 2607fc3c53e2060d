// Stand-in for the graph library's edge realizer (obfuscated j.Z.qZ).
package j.Z;

public class qZ extends EdgeRealizerImplHandle {
}
