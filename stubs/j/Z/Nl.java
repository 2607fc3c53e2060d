// Stand-in for the graph library's class j.Z.Nl (obfuscated name).
package j.Z;

public class Nl {
}
