// Stand-in for the graph library's class j.Z.dW (obfuscated name).
package j.Z;

public class dW {
}
