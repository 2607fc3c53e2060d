// Stand-in for the graph library's class j.Z.Bo (obfuscated name).
package j.Z;

public class Bo {
}
