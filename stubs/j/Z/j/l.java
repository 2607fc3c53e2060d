// Stand-in for the graph library's table support type (obfuscated j.Z.j.l), used here as a type only.
package j.Z.j;

public class l {
}
