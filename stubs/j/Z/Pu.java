// Stand-in for a graph library type (obfuscated j.Z.Pu), used here as a type only.
package j.Z;

public class Pu {
}
