// Stand-in for the graph library's class j.Z.qZ (obfuscated name).
package j.Z;

public class qZ {
}
