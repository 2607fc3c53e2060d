// Stand-in for a graph library type (obfuscated j.Z.qp), used here as a type only.
package j.Z;

public class qp {
}
