// Stand-in for the graph library's class j.Z.NM (obfuscated name).
package j.Z;

public class NM {
}
