// Stand-in for the graph library's class j.Z.bl (obfuscated name).
package j.Z;

public class bl {
}
