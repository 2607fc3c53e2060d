// Stand-in for the graph library's class j.Z.qS (obfuscated name).
package j.Z;

public class qS {
}
