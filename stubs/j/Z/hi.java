// Stand-in for the graph library's class j.Z.hi (obfuscated name).
package j.Z;

public class hi {
}
