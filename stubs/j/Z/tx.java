// Stand-in for the graph library's class j.Z.tx (obfuscated name).
package j.Z;

public class tx {
}
