// Stand-in for the graph library's class j.Z.Pu (obfuscated name).
package j.Z;

public class Pu {
}
