// Stand-in for the graph library's class j.Z.qp (obfuscated name).
package j.Z;

public class qp {
}
