// Stand-in for the graph library's class j.Z.hP (obfuscated name).
package j.Z;

public class hP {
}
