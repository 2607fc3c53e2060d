// Stand-in for the graph library's class j.Z.Pg (obfuscated name).
package j.Z;

public class Pg {
}
