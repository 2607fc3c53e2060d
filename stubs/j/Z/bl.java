// Stand-in for the graph library's node port (obfuscated j.Z.bl), used here as a type only.
package j.Z;

public class bl {
}
