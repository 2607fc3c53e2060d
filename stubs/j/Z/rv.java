// Stand-in for the graph library's class j.Z.rv (obfuscated name).
package j.Z;

public class rv {
}
