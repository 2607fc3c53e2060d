// Stand-in for the graph library's class j.Z.bt (obfuscated name).
package j.Z;

public class bt {
}
