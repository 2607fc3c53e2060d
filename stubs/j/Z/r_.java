// Stand-in for the graph library's class j.Z.r_ (obfuscated name).
package j.Z;

public class r_ {
}
