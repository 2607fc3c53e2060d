// Stand-in for the graph library's class j.Z.hI (obfuscated name).
package j.Z;

public class hI {
}
