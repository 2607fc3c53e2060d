// Stand-in for the graph library's class j.Z.qP (obfuscated name).
package j.Z;

public class qP {
}
